/*
 * Returns the static InterstitialAdListener.isAdLoaded flag as a boolean; being static, it is one
 * value for the whole process, not one per context.
 */
package so.cuo.platform.gdt.fun;

import com.adobe.fre.FREObject;

import so.cuo.platform.gdt.GDTContext;
import so.cuo.platform.gdt.InterstitialAdListener;

public class IsInterstitialReady extends GDTFun {
	@Override
	protected FREObject doCall(GDTContext context, FREObject[] args) {
		super.doCall(context, args);
		return FREObject.newObject(InterstitialAdListener.isAdLoaded);
	}
}
