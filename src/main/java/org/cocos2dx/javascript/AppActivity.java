/*
 * Starts the game screen: after the engine's setup it lays the splash layout over the game and
 * starts the ads with a splash ad, and each resume lets Admob deliver a reward still pending.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.ViewGroup;

import com.tty.sudu.R;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine's activity owns the content view, so the splash layout goes over it.
        addContentView(getLayoutInflater().inflate(R.layout.activity_main, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Must follow addContentView, because the splash ad fills the splash_container of that
        // layout.
        Admob admob = new Admob();
        admob.init(this);
        admob.createSplashAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Admob.onResuming();
    }
}
