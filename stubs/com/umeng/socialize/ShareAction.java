// Stand-in for Umeng share (not rebuilt): records each share the app makes (shared()) and answers
// its listener as the share service would: an error when the platform's app is not installed,
// else a result.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {

    private static final List<ShareAction> SHARED = new ArrayList<>();

    private final Activity activity;
    private final List<Object> media = new ArrayList<>();
    private String text;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** Every share made so far, oldest first. */
    public static List<ShareAction> shared() {
        return SHARED;
    }

    public ShareAction withMedia(Object media) {
        this.media.add(media);
        return this;
    }

    public ShareAction withMedias(Object... media) {
        this.media.addAll(Arrays.asList(media));
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public List<Object> getMedia() {
        return media;
    }

    public String getText() {
        return text;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /**
     * This stub answers at once and never calls onCancel, while Umeng opens the platform's app and
     * reports only after the user comes back.
     */
    public void share() {
        SHARED.add(this);
        if (listener == null) return;
        listener.onStart(platform);
        String app = appOf(platform);
        try {
            activity.getPackageManager().getPackageInfo(app, 0);
            listener.onResult(platform);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(platform, new IllegalStateException("没有安装应用 " + app));
        }
    }

    private static String appOf(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            case ALIPAY:
                return "com.eg.android.AlipayGphone";
            default:
                return "com.tencent.mm";
        }
    }
}
