/*
 * Opens the ShareSDK one-key share dialog with a title, link, text and image, and adjusts the
 * content for each platform just before it is sent. shared fills an OnekeyShare and registers a
 * ShareContentCustomizeDemo built from the title and link. When a platform is chosen, that
 * callback overrides the title for the two WeChat targets and the text for Sina Weibo, and
 * getSDPath supplies a local fallback image directory when no image URL is given.
 */
package com.pelvavex.yidongzixishi.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.pelvavex.yidongzixishi.R;

import java.io.File;

/**
 * 分享到第三方平台
 */
public class ThirdShared {
    private String articleTitle;

    /**
     * 分享内容到第三方平台
     *
     * @param context
     */
    public static void shared(Context context, String articleImageUrl, String appUrl, String articleTitle, String titleName) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // The callback gets titleName and appUrl, so on WeChat the title is titleName again, or
        // the default when titleName is empty.
        ShareContentCustomizeDemo shareContentCustomizeDemo = new ShareContentCustomizeDemo(titleName, appUrl);
        oks.setShareContentCustomizeCallback(shareContentCustomizeDemo);
        oks.setTitle(titleName);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(appUrl);
        oks.setText(articleTitle);
        // A null or empty image URL falls back to zhiBo.jpg at the external storage root. If
        // storage is not mounted, getSDPath returns an empty string and the path becomes
        // /zhiBo.jpg.
        if (TextUtils.isEmpty(articleImageUrl)) {
            oks.setImagePath(getSDPath()+"/zhiBo.jpg");
        } else {
            oks.setImageUrl(articleImageUrl);
        }
        oks.setUrl(appUrl);
        // comment是对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite(context.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(context);
    }

    public static String getSDPath(){
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if   (sdCardExist)   {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        // Returns an empty string rather than null when storage is unavailable, so callers can
        // concatenate the result directly.
        return sdDir == null ? "" : sdDir.toString();

    }
    private static class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        private String articleTitle="移动自习室";
        private String appImageUrl;

        public ShareContentCustomizeDemo(String articleTitle, String articleUrl) {
            if (!TextUtils.isEmpty(articleTitle)) {
                this.articleTitle = articleTitle;
            }
            // appImageUrl receives the second argument, which shared passes as appUrl, so the
            // Weibo text is the title followed directly by that link with no separator.
            this.appImageUrl = articleUrl;
        }

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (WechatMoments.NAME.equals(platform.getName())
                    || Wechat.NAME.equals(platform.getName())) {
                paramsToShare.setTitle(articleTitle);
            }
            if (SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setText(articleTitle+appImageUrl);
            }
        }
    }
}
