// Stand-in for AdMob's InterstitialAd: no ad network is reachable here, so every load fails,
// reported to the listener later on the main thread, and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    /** AdMob's code for a request that returned no ad. */
    private static final int ERROR_CODE_NO_FILL = 3;
    private AdListener adListener;

    /**
     * Context and ad unit id are dropped here; AdMob keeps both for loading.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Shows nothing, since no ad is ever loaded. */
    public void show() {
    }
}
