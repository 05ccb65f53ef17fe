package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Stand-in for the ShareSDK one-key share panel (no sharing service here): show() logs what would
 * be shared to each platform, after the customize callback has adjusted it.
 */
public class OnekeyShare {
    private static final String TAG = "OnekeyShare";

    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String imageUrl;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    private ShareContentCustomizeCallback callback;

    /** Nothing is authorized by this stand-in. */
    public void disableSSOWhenAuthorize() {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void show(Context context) {
        Log.i(TAG, "share: titleUrl=" + titleUrl + ", url=" + url + ", image="
                + (imageUrl != null ? imageUrl : imagePath) + ", comment=" + comment
                + ", site=" + site + " (" + siteUrl + ")");
        // Unlike the library's panel, where the callback runs for the one platform the user picks
        // with all the content set above, here it runs for all three fixed platforms and their
        // params hold only title and text.
        for (Platform platform : new Platform[]{new Wechat(), new WechatMoments(), new SinaWeibo()}) {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setTitle(title);
            params.setText(text);
            if (callback != null) {
                callback.onShare(platform, params);
            }
            Log.i(TAG, "would share to " + platform.getName() + ": " + params);
        }
    }
}
