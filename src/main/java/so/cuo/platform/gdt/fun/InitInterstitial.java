/*
 * Creates the interstitial once from argument 0 (app ID) and argument 1 (position ID). Later calls
 * are ignored even if their ids differ.
 */
package so.cuo.platform.gdt.fun;

import com.adobe.fre.FREObject;
import com.qq.e.ads.interstitial.InterstitialAD;

import so.cuo.platform.gdt.GDTContext;
import so.cuo.platform.gdt.InterstitialAdListener;

public class InitInterstitial extends GDTFun {

	@Override
	protected FREObject doCall(GDTContext context, FREObject[] args) {
		super.doCall(context, args);

		if (context.interstitial == null) {
			context.interstitial = new InterstitialAD(context.getActivity(), getString(args, 0),getString(args, 1),"");
			context.interstitial.setADListener(new InterstitialAdListener(context));
		}
		return null;
	}

}
