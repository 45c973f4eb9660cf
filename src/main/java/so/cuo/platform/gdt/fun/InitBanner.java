/*
 * Creates the banner view once from the app and position ids and attaches the listener that
 * reports its events. Later calls leave the view as it is, with its ids unchanged.
 */
package so.cuo.platform.gdt.fun;

import com.adobe.fre.FREObject;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;

import so.cuo.platform.gdt.BannerAdListener;
import so.cuo.platform.gdt.GDTContext;

public class InitBanner extends GDTFun {
	@Override
	protected FREObject doCall(GDTContext context, FREObject[] args) {
		super.doCall(context, args);

		// The first two arguments are read and discarded, so the app ID must be at index 2 and the
		// position ID at index 3.
		getInt(args, 0);// fre对应
		getInt(args, 1);// fre对应
		String appID = getString(args, 2);
		String posID = getString(args, 3);

		ADSize size = ADSize.BANNER;

		if (context.adView == null) {
            context.adView = new BannerView(context.getActivity(), size, appID, posID, "");
            context.adView.setADListener(new BannerAdListener(context));
            // Lets the first received ad re-place this new view.
            BannerAdListener.isFirstShow = true;
        }
		return null;
	}
}
