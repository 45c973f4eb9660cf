/*
 * Turns banner SDK callbacks into status events for the AIR context and, on the first ad received
 * after InitBanner, re-attaches the banner using the placement that ShowBanner or
 * ShowBannerAbsolute last stored in the static fields. The static fields are shared by every
 * listener instance and written by those functions, so a show call must come before the first
 * onADReceiv for the stored placement to apply.
 */
package so.cuo.platform.gdt;

import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;

import java.util.Timer;
import java.util.TimerTask;

import so.cuo.platform.gdt.fun.ShowBanner;

public class BannerAdListener extends AbstractBannerADListener {


    /**
     * Absolute x and y in pixels, used only when isABS is true.
     */
    public static int adx;
    public static int ady;
    public static boolean isABS;
    /**
     * Grid anchor passed to ShowBanner.getRelationParams, used only when isABS is false.
     */
    public static int adp;

    private GDTContext context;


    public BannerAdListener(GDTContext context) {
        this.context = context;
    }

    /**
     * Reset to true by InitBanner when a new BannerView is built, so only the first received ad
     * after that re-places the banner.
     */
    public static boolean isFirstShow = true;

    /**
     * Detaches the banner and any container through removeBanner, then adds them back so the
     * banner is never attached twice. The absolute branch needs context.absoluteLayout, which only
     * ShowBannerAbsolute creates.
     */
    private void updateBanner() {
        if (isFirstShow) {
            if (isABS) {
                AbsoluteLayout.LayoutParams bannerPosition = new AbsoluteLayout.LayoutParams(
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT,   // 宽度，单位px，可以用正实数、WRAP_CONTENT
                        AbsoluteLayout.LayoutParams.WRAP_CONTENT,  // 高度，单位px，可以用正实数、WRAP_CONTENT
                        adx, // x坐标 px
                        ady); // y坐标 px
                context.removeBanner();
                context.absoluteLayout.addView(context.adView, bannerPosition);
                context.getActivity().addContentView(context.absoluteLayout, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
            } else {
                context.removeBanner();
                context.relativeLayout.addView(context.adView, ShowBanner.getRelationParams(adp));
                context.getActivity().addContentView(context.relativeLayout, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
            }
            isFirstShow = false;
        }
    }

    @Override
    public void onADReceiv() {
        updateBanner();
        // The size is read 300 ms later on the Timer thread, which gives the view time to be laid
        // out; for a 640 by 100 view the event carries "640_100".
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel(); // this report is the timer's only task; let its thread end after it
                BannerView adView = context.adView;
                if (adView == null) {
                    return; // the context was disposed before the report was due
                }
                String adsize = adView.getWidth() + "_" + adView.getHeight();
                context.dispatchStatusEventAsync("onBannerReceive", adsize);
            }
        }, 300);
    }

    @Override
    public void onNoAD(int arg0) {
        // The SDK error code is dropped here, unlike the interstitial listener.
        context.dispatchStatusEventAsync("onBannerFailedReceive", "onNoAd");
    }

    @Override
    public void onADExposure() {
        context.dispatchStatusEventAsync("onBannerPresent", "onADExposure");
    }

    @Override
    public void onADClosed() {
        context.dispatchStatusEventAsync("onBannerDismiss", "onBannerClosed");
    }

    @Override
    public void onADClicked() {
        // A click is reported under the leave-application event name.
        context.dispatchStatusEventAsync("onBannerLeaveApplication", "onAdClicked");
    }

    @Override
    public void onADLeftApplication() {
        context.dispatchStatusEventAsync("onADLeftApplication", "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay() {
        context.dispatchStatusEventAsync("onADOpenOverlay", "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay() {
        context.dispatchStatusEventAsync("onADCloseOverlay", "onADCloseOverlay");
    }
}
