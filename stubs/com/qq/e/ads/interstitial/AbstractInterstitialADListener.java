// Stand-in for the GDT ad SDK (an ad service, not rebuilt): the interstitial callbacks.
package com.qq.e.ads.interstitial;

public abstract class AbstractInterstitialADListener {
    public void onADReceive() {
    }

    public void onNoAD(int errorCode) {
    }

    public void onADOpened() {
    }

    public void onADExposure() {
    }

    public void onADClicked() {
    }

    public void onADLeftApplication() {
    }

    public void onADClosed() {
    }
}
