/*
 * Extends the Unity player activity so that, once the game view exists, a smart-sized banner ad is
 * built, asked to load and laid over the bottom of the screen.
 */
package com.lanvarex.freedots;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayerActivity;

public class FreeDots extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception while building the banner is only logged under the "Exception" tag, so the
        // game still starts without the ad.
        try {

            RelativeLayout relative = new RelativeLayout(this);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Pins the full-width banner row to the bottom of the relative layout.
            rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            AdView adView = new AdView(this);
            adView.setBackgroundColor(Color.TRANSPARENT);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adView.setAdSize(AdSize.SMART_BANNER);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();
            adView.loadAd(adRequest);
            relative.addView(adView, rl);
            // addContentView lays this layer on top of the existing Unity view instead of
            // replacing it.
            addContentView(relative, adParams);

        } catch(Exception e) { Log.i("Exception", e.toString()); }
    }
}
