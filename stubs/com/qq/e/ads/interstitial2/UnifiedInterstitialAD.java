// Stand-in for the GDT ad SDK: no network and no ad server; every load fills with a blank placeholder ad.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private boolean valid;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        // Fills at once; the SDK's load fills later, from the network.
        valid = true;
        listener.onADReceive();
        listener.onVideoCached();
    }

    public boolean isValid() {
        return valid;
    }

    /** Shows the ad once: it is used up until the next load. */
    public void show() {
        valid = false;
        listener.onADOpened();
        listener.onADExposure();
    }
}
