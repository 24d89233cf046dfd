// Stand-in for the ad SDK, which is not rebuilt here: it serves no ads and logs each call it gets.
package com.oo.sdk;

import android.app.Activity;

import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.oo.sdk.utils.LogUtils;

public class BusinessAd {
    private static final BusinessAd INSTANCE = new BusinessAd();

    public static BusinessAd getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        LogUtils.d("init " + activity.getClass().getName());
    }

    public void showBanner() {
        LogUtils.d("showBanner");
    }

    public void hideBanner() {
        LogUtils.d("hideBanner");
    }

    public void showInsert(IRewardProxyListener listener) {
        LogUtils.d("showInsert");
    }

    public void showFullVideo(IRewardProxyListener listener) {
        LogUtils.d("showFullVideo");
    }

    public void showReward(IRewardProxyListener listener) {
        LogUtils.d("showReward");
        listener.onAdShowFailed(-1, "no ad to show");
    }

    public void showMistakeRewardAd() {
        LogUtils.d("showMistakeRewardAd");
    }

    public void onResume(Activity activity) {
        LogUtils.d("onResume " + activity.getClass().getName());
    }

    public void onPause(Activity activity) {
        LogUtils.d("onPause " + activity.getClass().getName());
    }
}
