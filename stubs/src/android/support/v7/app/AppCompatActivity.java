package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/** Stand-in for appcompat-v7 AppCompatActivity: a FragmentActivity whose window-feature call goes to the framework Activity. */
public class AppCompatActivity extends FragmentActivity {
    public boolean supportRequestWindowFeature(int featureId) {
        return requestWindowFeature(featureId);
    }
}
