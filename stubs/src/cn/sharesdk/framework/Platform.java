package cn.sharesdk.framework;

/** Stand-in for a ShareSDK sharing platform (no sharing service here: see OnekeyShare). */
public abstract class Platform {
    public abstract String getName();

    /** What is shared to one platform. */
    public static class ShareParams {
        private String title;
        private String text;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return "title=" + title + ", text=" + text;
        }
    }
}
