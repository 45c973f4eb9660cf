/*
 * Asks the context to remove the banner, ignoring any arguments and returning null.
 */
package so.cuo.platform.gdt.fun;

import com.adobe.fre.FREObject;

import so.cuo.platform.gdt.GDTContext;

public class HideBanner extends GDTFun {
	@Override
	protected FREObject doCall(GDTContext context, FREObject[] args) {
		super.doCall(context, args);
		context.removeBanner();
		return null;
	}
}
