// Stand-in for the GDT ad SDK (an ad service, not rebuilt): the banner callbacks.
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
    public void onADReceiv() {
    }

    public void onNoAD(int errorCode) {
    }

    public void onADExposure() {
    }

    public void onADClosed() {
    }

    public void onADClicked() {
    }

    public void onADLeftApplication() {
    }

    public void onADOpenOverlay() {
    }

    public void onADCloseOverlay() {
    }
}
