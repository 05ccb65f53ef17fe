package android.support.v4.app;

/** Thin wrapper over android.app.FragmentTransaction with the support-v4 signatures. */
public class FragmentTransaction {
    private final android.app.FragmentTransaction t;

    FragmentTransaction(android.app.FragmentTransaction t) { this.t = t; }

    public FragmentTransaction add(int containerViewId, Fragment f) { t.add(containerViewId, f); return this; }
    /**
     * The tag reaches the framework transaction with FragmentManager.TAG_PREFIX in front, unlike
     * the support library, which stores the tag exactly as given.
     */
    public FragmentTransaction add(int containerViewId, Fragment f, String tag) { t.add(containerViewId, f, FragmentManager.TAG_PREFIX + tag); return this; }
    public FragmentTransaction add(Fragment f, String tag) { t.add(f, FragmentManager.TAG_PREFIX + tag); return this; }
    public FragmentTransaction replace(int containerViewId, Fragment f) { t.replace(containerViewId, f); return this; }
    public FragmentTransaction replace(int containerViewId, Fragment f, String tag) { t.replace(containerViewId, f, FragmentManager.TAG_PREFIX + tag); return this; }
    public FragmentTransaction remove(Fragment f) { t.remove(f); return this; }
    public FragmentTransaction show(Fragment f) { t.show(f); return this; }
    public FragmentTransaction hide(Fragment f) { t.hide(f); return this; }
    public FragmentTransaction attach(Fragment f) { t.attach(f); return this; }
    public FragmentTransaction detach(Fragment f) { t.detach(f); return this; }
    public FragmentTransaction addToBackStack(String name) { t.addToBackStack(name); return this; }
    public int commit() { return t.commit(); }
    public int commitAllowingStateLoss() { return t.commitAllowingStateLoss(); }
    public void commitNow() { t.commitNow(); }
    public void commitNowAllowingStateLoss() { t.commitNowAllowingStateLoss(); }
}
