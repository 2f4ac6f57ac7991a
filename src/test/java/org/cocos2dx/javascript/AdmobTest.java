/*
 * Launches the app under Robolectric with the placeholder ads and checks what Admob does: the
 * banner at the bottom, the splash countdown, interstitial show-or-load, and reward dispatch.
 * Admob and the bridge keep static state, so each test starts from a fresh launch, a cleared
 * reward flag and an empty script log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tty.sudu.R;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest {
    private static final String REWARD = "cc.director.getScene().dispatchEvent(new cc.Event.EventCustom('onAdmodReward', true));";
    /**
     * Matched whole against the printed lines, so changing that text in Admob breaks the
     * interstitial test.
     */
    private static final String SHOWN = "开始展示插页广告..";
    private static final String LOADING = "开插页广告未加载，开始加载...";

    private ActivityController<? extends Activity> controller;
    private Activity activity;

    /** Launches the manifest's launcher activity as Android does. */
    @Before
    public void launch() throws ClassNotFoundException {
        // Cleared before launch, since launching runs onResume, which would send a reward left
        // pending by an earlier test.
        Admob.isReward = false;
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.tty.sudu");
        // Uses the manifest's launch intent, so the activity the app really opens is the one
        // tested; setup runs it through create, start and resume.
        controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        activity = controller.get();
        // Emptied after launch so only the scripts sent by the test body count.
        Cocos2dxJavascriptJavaBridge.scripts.clear();
    }

    @Test
    public void startPutsBannerAtBottomAndSplashUntilItsCountdownEnds() {
        View content = activity.findViewById(android.R.id.content);
        assertBannerAtBottom(content);
        ViewGroup splash = activity.findViewById(R.id.splash_container);
        assertEquals(1, splash.getChildCount());
        assertEquals(splash.getHeight(), splash.getChildAt(0).getHeight());
        // The stub ticks at 0, 1 and 2 s and removes the ad at 3 s, so 5 s is enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void interstitialIsShownWhenLoadedAndLoadedWhenUsedUp() throws UnsupportedEncodingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream original = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            // The expected order means an ad is ready after launch: the first call uses it up, the
            // second loads another, and the third shows it.
            Admob.showInterstitialAd("a");
            Admob.showInterstitialAd("b");
            Admob.showInterstitialAd("c");
        } finally {
            System.setOut(original);
        }
        // Keeping only the two outcome lines drops all other output, such as the bridge's echo.
        List<String> outcomes = new ArrayList<>(Arrays.asList(out.toString("UTF-8").split("\\R")));
        outcomes.retainAll(Arrays.asList(SHOWN, LOADING));
        assertEquals(Arrays.asList(SHOWN, LOADING, SHOWN), outcomes);
    }

    @Test
    public void rewardedVideoDispatchesOneRewardAndClearsTheFlag() {
        Admob.isReward = true;
        Admob.showRewardedVideo("k");
        assertEquals(Collections.singletonList(REWARD), Cocos2dxJavascriptJavaBridge.scripts);
        assertFalse(Admob.isReward);
    }

    @Test
    public void resumeDispatchesAPendingRewardOnce() {
        Admob.isReward = true;
        // The flag cleared on the first resume keeps the second resume from sending the reward
        // again.
        controller.pause().resume();
        controller.pause().resume();
        assertEquals(Collections.singletonList(REWARD), Cocos2dxJavascriptJavaBridge.scripts);
        assertFalse(Admob.isReward);
    }

    @Test
    public void bannerLeavesOnCloseAndComesBackAtBottomOnce() {
        View content = activity.findViewById(android.R.id.content);
        Admob.closeBannerAd();
        assertNull(Admob.bannerAd.getParent());
        Admob.showBannerAd("k");
        assertBannerAtBottom(content);
        Admob.showBannerAd("k");
        assertBannerAtBottom(content);
    }

    private void assertBannerAtBottom(View content) {
        // Runs posted work first. The banner must span the content's width and sit flush at its
        // bottom, e.g. content 800 high and minimum height 50 give top 750.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(content, Admob.bannerAd.getParent());
        assertEquals(content.getWidth(), Admob.bannerAd.getWidth());
        assertEquals(content.getHeight(), Admob.bannerAd.getBottom());
        assertEquals(content.getHeight() - Admob.bannerAd.getMinimumHeight(), Admob.bannerAd.getTop());
    }
}
