// Stand-in for the GDT ad SDK: no network and no ad server; every load fills with a blank placeholder ad.
package com.qq.e.ads.rewardvideo2;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface ExpressRewardVideoAdListener {
    void onVideoCached();

    void onReward(Map<String, Object> map);

    void onShow();

    void onExpose();

    void onClick();

    void onVideoComplete();

    void onClose();

    void onError(AdError adError);

    void onAdLoaded();
}
