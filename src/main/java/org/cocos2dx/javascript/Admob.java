/*
 * Connects a Cocos2d-x JavaScript game to the com.qq.e ad SDK through static fields and methods
 * that script code can call. init stores the activity, starts the SDK, and builds and preloads an
 * interstitial and a banner, so it must run before any static method, since they all dereference
 * activity and the ad fields. Each show method moves to the UI thread. The interstitial is shown
 * if ready and reloaded otherwise, and the banner reloads and is attached in its onADReceive. A
 * new rewarded video is built for each request and shown once loaded; its reward goes back to
 * script as a custom event on the current scene.
 */
package org.cocos2dx.javascript;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;
import com.tty.sudu.R;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Admob {

    /**
     * Set by init and read by every static method, so script calls need no instance; all UI work
     * and GL-thread hops go through it.
     */
    public static AppActivity activity;
    /**
     * Looked up in init and used only by createSplashAd, so a splash on this instance needs init
     * to have run first.
     */
    private ViewGroup container;

    /**
     * Built and preloaded once by createInterstitialAd; showInterstitialAd reuses this one object
     * for every later load and show.
     */
    private static UnifiedInterstitialAD mInterstitialAd;
    /**
     * Replaced by a new ad object on every showRewardedVideo call, so it holds only the most
     * recent request.
     */
    public static ExpressRewardVideoAD rewardedAd;
    public static UnifiedBannerView bannerAd;
    public static SplashAD splashAD;
    /**
     * Read by onResuming to decide whether to send the reward event; showRewardedVideo clears it
     * whenever a new video is requested.
     */
    public static boolean isReward;
    /**
     * Overwritten with the key of the latest rewarded-video request; the dispatched event name is
     * fixed and does not use it.
     */
    private static String rewardType = "onAdmodReward";
    private static TextView videoStatus;
    private static Button refresh;

    /**
     * 初始化
     */
    public void init(AppActivity app) {
        // Must be assigned first, because both create methods below build their ads with this
        // activity.
        activity = app;
        container = activity.findViewById(R.id.splash_container);
        // The SDK is started before any ad object is built with it.
        GDTADManager.getInstance().initWith(activity, "YOUR_GDT_APP_ID");
        createInterstitialAd();
        createBanerAd();
    }

    public static void closeBannerAd() {
        // View changes must happen on the UI thread, and callers from script may arrive on another
        // thread.
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // Removing only when the banner is attached makes a repeated close, or a
                        // close before the first banner arrived, do nothing.
                        if (bannerAd.getParent() != null) {
                            ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
                        }
                    }
                });
    }


    /*
    展示插页广告，未加载时重新加载
     */
    public static void showInterstitialAd(String key) {
        System.out.println("请求展示插页广告：" + key);
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // When the ad is not ready, this call only starts a load and nothing
                        // appears. onADReceive only logs, so the caller has to ask to show again
                        // later.
                        if (mInterstitialAd.isValid()) {
                            System.out.println("开始展示插页广告..");
                            mInterstitialAd.show();
                        } else {
                            System.out.println("开插页广告未加载，开始加载...");
                            mInterstitialAd.loadAD();
                        }
                    }
                });
    }

    public static void showBannerAd(String key) {
        System.out.println("请求展示横幅广告：" + key);
        // onADReceive puts the reloaded banner back at the bottom when it is not on screen.
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        bannerAd.loadAD();
                    }
                });
    }

    public static void showNativeAd(String key) {
        System.out.println("原生广告...");
    }

    public static void createInterstitialAd() {
        System.out.println("开始创建插页广告...");
        // Every callback here only logs; showing is driven only by showInterstitialAd.
        mInterstitialAd = new UnifiedInterstitialAD(activity, "YOUR_INTERSTITIAL_POS_ID", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                System.out.println("插屏广告加载完成");
            }

            @Override
            public void onVideoCached() {
                System.out.println("插屏广告素材已就绪");
            }

            @Override
            public void onNoAD(AdError adError) {
                System.out.println("插屏广告加载失败");
            }

            @Override
            public void onADOpened() {
                System.out.println("插屏广告已展示");
            }

            @Override
            public void onADExposure() {
                System.out.println("插屏广告已曝光");
            }

            @Override
            public void onADClicked() {
                System.out.println("插屏广告已点击");
            }

            @Override
            public void onADLeftApplication() {
                System.out.println("插屏广告点击离开应用");
            }

            @Override
            public void onADClosed() {
                System.out.println("插屏广告已关闭");
            }
        });
        // Preloading at creation lets the first showInterstitialAd show at once if loading has
        // already finished.
        mInterstitialAd.loadAD();
    }

    /**
     * 创建开屏广告
     */

    public void createSplashAd() {

        // The field is set before the fetch starts, and onADLoaded reads it to show the ad.
        splashAD = new SplashAD(activity, "YOUR_SPLASH_POS_ID", new SplashADListener() {
            @Override
            public void onADDismissed() {
                System.out.println("开屏广告已关闭");


            }

            @Override
            public void onNoAD(AdError adError) {
                System.out.println("开屏广告加载失败👇");
                System.out.println(adError.getErrorCode());
                System.out.println(adError.getErrorMsg());
            }

            @Override
            public void onADPresent() {
                System.out.println("开屏广告展示成功");

            }

            @Override
            public void onADClicked() {
                System.out.println("开屏广告已被点击");


            }

            @Override
            public void onADTick(long millisUntilFinished) {
                System.out.println("开屏广告倒计时--->" + millisUntilFinished);
            }

            @Override
            public void onADExposure() {
                System.out.println("开屏广告已曝光");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                System.out.println("开屏广告加载成功");
                // Shows into the container found in init; the ad appears as soon as it loads, with
                // no separate show call.
                splashAD.showAd(container);

            }

        });

        // Only loads; showing waits for onADLoaded above, which makes fetch and display one step
        // from the caller's view.
        splashAD.fetchAdOnly();

    }

    public static void createVideo() {
        System.out.println("开始创建视频广告...");
    }


    public static void showRewardedVideo(String key) {
        // Building, loading and resetting the state all run together on the UI thread, in the
        // order the calls were made.
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("请求展示视频广告：" + key);
                        // The listener needs the ad it belongs to, which exists only once built.
                        final ExpressRewardVideoAD[] thisAd = new ExpressRewardVideoAD[1];
                        // Each request makes a fresh ad, so a video that was loaded but not shown
                        // is dropped from the static field.
                        rewardedAd = thisAd[0] = new ExpressRewardVideoAD(activity, "YOUR_REWARD_VIDEO_POS_ID"
                                , new ExpressRewardVideoAdListener() {

                            @Override
                            public void onVideoCached() {
                                System.out.println("视频广告素材缓存成功...");
                            }

                            @Override
                            public void onReward(Map<String, Object> map) {
                                System.out.println("视频广告触发激励...");
                                // evalString must run on the Cocos GL thread, so the reward is
                                // posted there. The event is a bubbling custom event named
                                // onAdmodReward, dispatched on whatever scene is current at that
                                // moment.
                                activity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Cocos2dxJavascriptJavaBridge.evalString("cc.director.getScene().dispatchEvent(new cc.Event.EventCustom('onAdmodReward', true));");
                                    }
                                });
                            }

                            @Override
                            public void onShow() {
                                System.out.println("视频广告展示成功...");
                            }

                            @Override
                            public void onExpose() {
                                System.out.println("视频广告曝光成功...");

                            }

                            @Override
                            public void onClick() {
                                System.out.println("视频广告被点击...");
                            }

                            @Override
                            public void onVideoComplete() {
                                System.out.println("视频广告播放完毕...");
                            }

                            @Override
                            public void onClose() {
                                System.out.println("视频广告已关闭...");
                            }

                            @Override
                            public void onError(AdError adError) {
                                System.out.println("视频广告加载失败👇");
                                System.out.println(adError.getErrorCode());
                                System.out.println(adError.getErrorMsg());

                            }

                            @Override
                            public void onAdLoaded() {
                                System.out.println("视频广告加载成功...");
                                // Shows this call's ad, even if a later call has replaced the
                                // static field before this one loaded.
                                thisAd[0].showAD(activity);
                            }
                        });
                        // Loading is asynchronous; onAdLoaded shows the video, and onReward
                        // reports the reward.
                        rewardedAd.loadAD();
                        // Cleared after the load starts, so a resume between the request and the
                        // reward does not send the event.
                        isReward = false;
                        rewardType = key;
                    }
                });
    }

    public static void createBanerAd() {
        System.out.println("开始加载悬浮广告...");
        // Built once at init; showBannerAd reloads this same view, and closeBannerAd detaches it.
        bannerAd = new UnifiedBannerView(activity, "YOUR_BANNER_POS_ID", new UnifiedBannerADListener() {
            @Override
            public void onADClicked() {
                System.out.println("横幅广告点击成功");
            }

            @Override
            public void onADCloseOverlay() {
                System.out.println("横幅广告浮层关闭");
            }

            @Override
            public void onADClosed() {
                System.out.println("横幅广告已关闭");
            }

            @Override
            public void onADExposure() {
                System.out.println("横幅广告曝光成功");
            }

            @Override
            public void onADLeftApplication() {
                System.out.println("横幅广告点击离开APP");
            }

            @Override
            public void onADOpenOverlay() {
                System.out.println("横幅广告打开浮层");
            }

            @Override
            public void onADReceive() {
                System.out.println("横幅广告加载成功");
                // Load callbacks may come off the UI thread, so attaching is posted to it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 仅在横幅尚未添加到界面时添加到底部
                        if (bannerAd.getParent() == null) {
                            System.out.println("开始展示横幅广告");
                            // Full width and content height with bottom gravity give a strip
                            // across the bottom. addContentView lays it over the existing content
                            // instead of replacing it.
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.BOTTOM;
                            activity.addContentView(bannerAd, layoutParams);
                        }
                    }
                });

            }

            @Override
            public void onNoAD(AdError adError) {
                System.out.println("横幅广告加载失败👇");
                System.out.println(adError.getErrorCode());
                System.out.println(adError.getErrorMsg());
            }
        });
        // The first load at creation puts the banner on screen through onADReceive without any
        // showBannerAd call.
        bannerAd.loadAD();
    }

    public void createAd() {
    }

    /**
     * Sends the same reward event as onReward, but only while isReward is true. The flag is
     * cleared right after posting, so at most one event goes out per flag setting.
     */
    public static void onResuming() {
        System.out.println("admode on resume555..." + isReward);
        if (isReward) {
            // This posts through Cocos2dxHelper, not the activity, to reach the GL thread; the
            // flag is cleared right after posting, before the script runs.
            Cocos2dxHelper.runOnGLThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("cc.director.getScene().dispatchEvent(new cc.Event.EventCustom('onAdmodReward', true));");
                        }
                    });
            isReward = false;
        }
    }

}
