/*
 * Wraps a publisher interstitial ad for the current Unity activity. The constructor creates it and
 * starts the first load, and a listener marks it loaded and reloads it after each close. Callers
 * can poll readiness or ask for it to be shown. Ad calls run on the UI thread through
 * runOnUiThread, while the loaded flag is read on the caller's thread.
 */
package com.lanvarex.freedots;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.unity3d.player.UnityPlayer;

public class PlayAds {

    private PublisherInterstitialAd interstitial;
    private String adUnitIDInt = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private boolean bIsInterstitialLoaded = false;
    /**
     * Captured when the instance is created, so a Unity activity must already be current.
     */
    private Activity activity = UnityPlayer.currentActivity;


    public PlayAds() {
        // Setup is posted to the UI thread, so the interstitial field stays null until this
        // runnable runs; a displayInterstitial call before then throws inside its try and shows
        // nothing.
        activity.runOnUiThread(new Runnable() {
        @Override
            public void run() {
                try {

                    //Create the interstitial
                    interstitial = new PublisherInterstitialAd(activity);
                    interstitial.setAdUnitId(adUnitIDInt);
                    interstitial.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            //Load the next interstitial once this one is closed
                            try
                            {
                                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
                                interstitial.loadAd(adRequest);
                                // Cleared after the next load starts; onAdLoaded sets it true
                                // again when that load finishes.
                                bIsInterstitialLoaded = false;
                            }
                            catch(Exception e)
                            {
                            }
                        }
                        @Override
                        public void onAdLoaded()
                        {
                            bIsInterstitialLoaded = true;
                        }
                    });
                    //Start loading the interstitial
                    loadNewInterstitial();
                }
                catch (Exception e)
                {
                }
            }
        });
    }

    public void displayInterstitial()
    {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try
                {

                    // Only an ad that has finished loading is shown; otherwise the call does
                    // nothing.
                    if(interstitial.isLoaded()) {
                        //If the interstitial is loaded show it
                        interstitial.show();
                    }

                }
                catch(Exception e)
                {
                }
            }
        });
    }

    public boolean isInterstitialLoaded()
    {
        return bIsInterstitialLoaded;
    }

    //Starts loading a new interstitial
    private void loadNewInterstitial() {
        try {
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }
        catch (Exception e)
        {
        }
    }
}
