// Stand-in for the GDT ad SDK: no network and no ad server; every load fills with a blank placeholder ad.
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class ExpressRewardVideoAD {
    private final ExpressRewardVideoAdListener listener;

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        // Both callbacks come at once; the SDK reports only after a network fetch.
        listener.onAdLoaded();
        listener.onVideoCached();
    }

    /** Plays the blank video through to its end, which earns the reward. */
    public void showAD(Activity activity) {
        listener.onShow();
        listener.onExpose();
        listener.onReward(new HashMap<String, Object>());
        listener.onVideoComplete();
        listener.onClose();
    }
}
