/*
 * Places the banner in a full-screen RelativeLayout at one of nine anchors and starts loading an
 * ad. It stores the anchor in BannerAdListener so the listener can redo the same placement when
 * the first ad arrives. InitBanner must run first, because the banner view must exist.
 */
package so.cuo.platform.gdt.fun;

import android.widget.RelativeLayout;

import com.adobe.fre.FREObject;

import so.cuo.platform.gdt.BannerAdListener;
import so.cuo.platform.gdt.GDTContext;

public class ShowBanner extends GDTFun {
	@Override
	protected FREObject doCall(GDTContext context, FREObject[] args) {
		super.doCall(context, args);
		int position = getInt(args, 0);// fre对应
		// Argument 1 is read and discarded.
		getString(args, 1);// fre对应
		if (context.relativeLayout == null) {
			context.relativeLayout = new RelativeLayout(context.getActivity());
        }
        // Detaches the banner and both containers so the banner can be added here and the layout
        // attached once more.
        context.removeBanner();
		context.relativeLayout.addView(context.adView,getRelationParams(position));
		context.getActivity().addContentView(context.relativeLayout, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));

        // isABS false makes BannerAdListener choose the relative branch; adx and ady are left as
        // they were.
        BannerAdListener.isABS = false;
        BannerAdListener.adp = position;
		context.adView.loadAD();
		return null;
	}

	/**
	 * Maps anchor values 1 to 9 onto a three-by-three grid read row by row: 1 to 3 top, 4 to 6
	 * middle, 7 to 9 bottom, each going left, centre, right. For example, 8 gives
	 * CENTER_HORIZONTAL with ALIGN_PARENT_BOTTOM. Any other value, including 0 and negatives,
	 * falls to the default, which is top-centre like 2.
	 */
	public static RelativeLayout.LayoutParams getRelationParams(int anchor) {
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		switch (anchor) {
		case 1:
			rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			break;
		case 2:
			rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
			break;
		case 3:
			rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
			break;
		case 4:
			rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
			break;
		case 5:
			rlp.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
			break;
		case 6:
			rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
			break;
		case 7:
			rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
			break;
		case 8:
			rlp.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
			break;
		case 9:
			rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
			break;
		default:
			rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
			rlp.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
		}

		return rlp;
	}
}
