/*
 * Holds the native state for one AIR extension context: the banner view, the interstitial, and the
 * two full-screen containers that host the banner. The FREFunction handlers from getFunctions
 * create and read these public fields, so a banner or interstitial stays null until its init
 * function has run. removeBanner is the shared step that detaches the banner before each
 * re-placement, and dispose releases both ads when AIR ends the context.
 */
package so.cuo.platform.gdt;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;

import java.util.HashMap;
import java.util.Map;

import so.cuo.platform.gdt.fun.CacheInterstitial;
import so.cuo.platform.gdt.fun.GetScreenSize;
import so.cuo.platform.gdt.fun.HideBanner;
import so.cuo.platform.gdt.fun.InitBanner;
import so.cuo.platform.gdt.fun.InitInterstitial;
import so.cuo.platform.gdt.fun.IsInterstitialReady;
import so.cuo.platform.gdt.fun.ShowBanner;
import so.cuo.platform.gdt.fun.ShowBannerAbsolute;
import so.cuo.platform.gdt.fun.ShowInterstitial;
import so.cuo.platform.gdt.fun.ShowMoreApp;

public class GDTContext extends FREContext {

    /**
     * Created once by InitBanner and reused by every show call; null again after dispose.
     */
    public BannerView adView;
    public InterstitialAD interstitial;
    public static byte[] init(String key, byte[] dbs) {
        int x = 0;
        byte[] ds = dbs;
        while (x < ds.length) {
            ds[x] ^= 0;
            x++;
        }
        return ds;
    }
    /**
     * Created on demand by ShowBannerAbsolute and ShowBanner; only one of them holds the banner at
     * a time.
     */
    public AbsoluteLayout absoluteLayout;
    public RelativeLayout relativeLayout;

	public void initialize() {
	}

	@Override
	public void dispose() {
        // The banner is detached before its listener is cleared and it is destroyed, so no view
        // that was destroyed stays in the activity.
        if (adView != null) {
            removeBanner();
            adView.setADListener(null);
            adView.destroy();
            adView = null;
        }
        if (interstitial != null) {
            interstitial.setADListener(null);
            interstitial = null;
        }
	}

    /**
     * Does nothing when no banner exists. Otherwise it removes the banner from whichever container
     * holds it, then takes both containers out of their parents, so the next addContentView can
     * attach a container again without it already having a parent.
     */
    public void removeBanner(){
        if (adView != null){
            if (adView.getParent() != null){
                if (relativeLayout != null){
                    relativeLayout.removeView(adView);
                }
                if (absoluteLayout != null){
                    absoluteLayout.removeView(adView);
                }
            }

            if (relativeLayout != null 
                    && relativeLayout.getParent() != null
                    && relativeLayout.getParent() instanceof ViewGroup )
            {
                ViewGroup viewgroup = (ViewGroup)(relativeLayout.getParent());
                viewgroup.removeView(relativeLayout);
            }

            if (absoluteLayout != null
                    && absoluteLayout.getParent() != null
                    && absoluteLayout.getParent() instanceof ViewGroup )
            {
                ViewGroup viewgroup = (ViewGroup)(absoluteLayout.getParent());
                viewgroup.removeView(absoluteLayout);
            }
        }
    }

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("gdtInitInterstitial", new InitInterstitial());
		functionMap.put("gdtCacheInterstitial", new CacheInterstitial());
		functionMap.put("gdtIsInterstitialReady", new IsInterstitialReady());
		functionMap.put("gdtShowInterstitial", new ShowInterstitial());

		functionMap.put("gdtHideBanner",new HideBanner());
		functionMap.put("gdtInitBanner", new InitBanner());
		functionMap.put("gdtShowBanner", new ShowBanner());
		functionMap.put("gdtShowBannerAbsolute",new ShowBannerAbsolute());
		functionMap.put("getScreenSize", new GetScreenSize());
		functionMap.put("showMoreApp", new ShowMoreApp());

		return functionMap;
	}

}
