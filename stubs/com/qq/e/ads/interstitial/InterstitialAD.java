// Stand-in for the GDT ad SDK (an ad service, not rebuilt; no network): loadAD receives an ad when
// the placement ID is set and reports no ad when it is empty; show opens it.
package com.qq.e.ads.interstitial;

import android.app.Activity;

public class InterstitialAD {
    public static final int NO_AD = 1;
    private final String posID;
    private AbstractInterstitialADListener listener;

    public InterstitialAD(Activity activity, String appID, String posID, String extra) {
        this.posID = posID;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener == null) {
            return;
        }
        if (posID == null || posID.isEmpty()) {
            listener.onNoAD(NO_AD);
        } else {
            listener.onADReceive();
        }
    }

    public void show() {
        if (listener != null) {
            listener.onADOpened();
        }
    }
}
