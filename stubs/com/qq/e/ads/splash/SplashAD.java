// Stand-in for the GDT ad SDK: no network and no ad server; every load fills with a blank placeholder ad.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

public class SplashAD {
    private static final long COUNTDOWN_MILLIS = 3000;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    /** Loads without showing; the caller shows the ad with showAd. */
    public void fetchAdOnly() {
        // Reports the load at once, with an expiry 30 minutes ahead; the SDK reports only after
        // fetching an ad.
        listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
    }

    /** Each call fills the container with another solid orange placeholder until its countdown ends. */
    public void showAd(final ViewGroup container) {
        final View ad = new View(container.getContext());
        ad.setBackgroundColor(Color.rgb(255, 140, 0));
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            private long left = COUNTDOWN_MILLIS;

            @Override
            public void run() {
                if (left > 0) {
                    listener.onADTick(left);
                    left -= 1000;
                    handler.postDelayed(this, 1000);
                } else {
                    container.removeView(ad);
                    listener.onADDismissed();
                }
            }
        });
    }
}
