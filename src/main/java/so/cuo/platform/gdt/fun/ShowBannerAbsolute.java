/*
 * Places the banner at a pixel position in a full-screen AbsoluteLayout and starts loading an ad.
 * It stores x and y in BannerAdListener so the first received ad is placed at the same point.
 * InitBanner must run first.
 */
package so.cuo.platform.gdt.fun;

import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.adobe.fre.FREObject;

import so.cuo.platform.gdt.BannerAdListener;
import so.cuo.platform.gdt.GDTContext;

public class ShowBannerAbsolute extends GDTFun {
	@Override
	protected FREObject doCall(GDTContext context, FREObject[] args) {
		super.doCall(context, args);
		int x = getInt(args, 0);// fre对应
		int y = getInt(args, 1);// fre对应
		// Argument 2 is read and discarded.
		getString(args, 2);// fre对应
		if (context.absoluteLayout == null) {
			context.absoluteLayout = new AbsoluteLayout(context.getActivity());
        }
        AbsoluteLayout.LayoutParams bannerPosition = new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.WRAP_CONTENT,   // 宽度，单位px，可以用正实数、WRAP_CONTENT
                AbsoluteLayout.LayoutParams.WRAP_CONTENT,  // 高度，单位px，可以用正实数、WRAP_CONTENT
                x, // x坐标 px
                y); // y坐标 px
        context.removeBanner();
		context.absoluteLayout.addView(context.adView,bannerPosition);
		context.getActivity().addContentView(context.absoluteLayout, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));

        // Recording the mode and position after placement lets BannerAdListener rebuild the same
        // layout.
        BannerAdListener.isABS = true;
        BannerAdListener.adx = x;
        BannerAdListener.ady = y;

		context.adView.loadAD();
		return null;
	}
}
