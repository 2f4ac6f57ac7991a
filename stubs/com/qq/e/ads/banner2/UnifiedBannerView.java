// Stand-in for the GDT ad SDK: no network and no ad server; every load fills with a blank placeholder ad.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

/** A solid blue placeholder of a banner's height. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        setBackgroundColor(Color.BLUE);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void loadAD() {
        // Answers at once; the SDK answers after a network load.
        listener.onADReceive();
    }
}
