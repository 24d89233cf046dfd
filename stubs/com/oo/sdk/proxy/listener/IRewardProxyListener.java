// Stand-in for the ad SDK's ad listener: the callbacks that YdActivity overrides.
package com.oo.sdk.proxy.listener;

public interface IRewardProxyListener {
    void onAdReward();

    void onAdShowFailed(int adCode, String adError);

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdClickSkip();
}
