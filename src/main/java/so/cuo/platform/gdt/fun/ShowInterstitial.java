/*
 * Shows the interstitial if one has been created, then clears the shared loaded flag so the same
 * ad is not treated as ready again.
 */
package so.cuo.platform.gdt.fun;

import com.adobe.fre.FREObject;

import so.cuo.platform.gdt.GDTContext;
import so.cuo.platform.gdt.InterstitialAdListener;

public class ShowInterstitial extends GDTFun {
	@Override
	protected FREObject doCall(GDTContext context, FREObject[] args) {
		super.doCall(context, args);
		if (context.interstitial != null) {
			context.interstitial.show();
            InterstitialAdListener.isAdLoaded = false;
        }
		return null;
	}

}
