/*
 * Asks the interstitial to load an ad, and does nothing if InitInterstitial has not run.
 */
package so.cuo.platform.gdt.fun;

import com.adobe.fre.FREObject;

import so.cuo.platform.gdt.GDTContext;

public class CacheInterstitial extends GDTFun {
	@Override
	protected FREObject doCall(GDTContext context, FREObject[] args) {
		super.doCall(context, args);
		if (context.interstitial != null ) {
			context.interstitial.loadAD();
		}
		return null;
	}

}
