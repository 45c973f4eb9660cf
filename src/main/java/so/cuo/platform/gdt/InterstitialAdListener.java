/*
 * Relays interstitial SDK callbacks to AIR as status events and keeps a static loaded flag. The
 * flag is set when an ad arrives and cleared by ShowInterstitial once the ad is shown.
 */
package so.cuo.platform.gdt;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;

public class InterstitialAdListener extends AbstractInterstitialADListener {

    private GDTContext context;

    public InterstitialAdListener(GDTContext context){
        this.context = context;
    }

    /**
     * Static, so it is shared by every listener instance and every context.
     */
    public static boolean isAdLoaded = false;

    @Override
    public void onADReceive() {
        isAdLoaded = true;
        context.dispatchStatusEventAsync("onInterstitialReceive", "onADReceive");
    }

    @Override
    public void onNoAD(int errorCode) {
        // For an error code of 5 the message is "onFail_5".
        String msg = "onFail_" + errorCode;
        context.dispatchStatusEventAsync("onInterstitialFailedReceive", msg);
    }

    @Override
    public void onADOpened() {
        context.dispatchStatusEventAsync("onInterstitialPresent", "onADOpened");
    }

    @Override
    public void onADExposure() {
        context.dispatchStatusEventAsync("onADExposure", "onADExposure");
    }

    @Override
    public void onADClicked() {
        // Clicks and leaving the app both send the same event name and differ only in the message.
        context.dispatchStatusEventAsync("onInterstitialLeaveApplication", "onADClicked");
    }

    @Override
    public void onADLeftApplication() {
        context.dispatchStatusEventAsync("onInterstitialLeaveApplication", "onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        context.dispatchStatusEventAsync("onInterstitialDismiss", "onADClosed");
    }
}
