/*
 * Checks under Robolectric that the FreeDots activity starts from the launcher with the game view,
 * lays an ad banner over it, and runs the interstitial ad cycle of PlayAds. Each test launches the
 * activity first; the ad tests then build and call PlayAds off the main thread and step the shared
 * main looper, so the posted main-thread work runs in a known order. Tasks queue on that looper
 * until a test idles it or runs them one at a time.
 */
package com.lanvarex.freedots;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FreeDotsTest {

    /**
     * Posted main-thread tasks wait here until the test runs them, so each test can check state
     * between steps.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    /**
     * Written inside onUnityThread; the join there makes the write visible to the test thread.
     */
    private PlayAds ads;

    // Starts the app through the manifest's launcher entry.
    private FreeDots launch() {
        var intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lanvarex.freedots");
        // If the manifest declares no launcher, intent is null and this line throws before any
        // activity is built.
        assertEquals(FreeDots.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its views exist on
        // return.
        return Robolectric.buildActivity(FreeDots.class, intent).setup().get();
    }

    // Unity calls PlayAds from its own thread.
    private void onUnityThread(Runnable step) throws InterruptedException {
        Thread thread = new Thread(step);
        thread.start();
        // join blocks until the step ends, so the test reads ads only after it is set.
        thread.join();
    }

    @Test
    public void launcherStartsTheGameFullscreen() {
        FreeDots activity = launch();
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        assertSame(activity, UnityPlayer.currentActivity);
        assertNull(activity.getActionBar());
    }

    @Test
    public void bannerLiesOverTheGameAtTheBottom() {
        ViewGroup content = launch().findViewById(android.R.id.content);
        // Child 1 of the content frame is the container laid over the game, and the banner is its
        // first child.
        AdView banner = (AdView) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        assertEquals("YOUR_BANNER_AD_UNIT_ID", banner.getAdUnitId());
        assertSame(AdSize.SMART_BANNER, banner.getAdSize());
        // True only means loadAd was called, since no load ever completes here.
        assertTrue(banner.isLoading());
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        // The rules array is indexed by verb; TRUE pins the banner to the parent's bottom edge.
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }

    @Test
    public void interstitialIsReadyOnceLoaded() throws Exception {
        launch();
        onUnityThread(() -> ads = new PlayAds());
        // The load result is still queued on the main looper, so nothing is loaded yet.
        assertFalse(ads.isInterstitialLoaded());
        looper.idle();
        assertTrue(ads.isInterstitialLoaded());
    }

    @Test
    public void interstitialIsShownOnlyOnceLoadedThenReplaced() throws Exception {
        launch();
        onUnityThread(() -> {
            ads = new PlayAds();
            ads.displayInterstitial();
        });
        looper.runOneTask(); // creates the ad
        looper.runOneTask(); // shows nothing: not loaded yet
        looper.runOneTask(); // loads it
        // Construction and the first display call queued exactly these three tasks.
        assertTrue(looper.isIdle());
        onUnityThread(() -> ads.displayInterstitial());
        looper.runOneTask(); // shows the ad
        looper.runOneTask(); // the player closes it
        // Closing leads to a fresh load that is still queued, so the flag stays false until the
        // looper idles.
        assertFalse(ads.isInterstitialLoaded());
        looper.idle();
        assertTrue(ads.isInterstitialLoaded());
    }
}
