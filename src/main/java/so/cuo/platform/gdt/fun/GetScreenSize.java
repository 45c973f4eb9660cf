package so.cuo.platform.gdt.fun;

import android.util.DisplayMetrics;

import com.adobe.fre.FREObject;

import so.cuo.platform.gdt.GDTContext;

public class GetScreenSize extends GDTFun {
	@Override
	protected FREObject doCall(GDTContext context, FREObject[] args) {
		super.doCall(context, args);
		// The activity's screen in px, as "width_height" like the banner size.
		DisplayMetrics dm = context.getActivity().getResources().getDisplayMetrics();
		// For example, a 1080x1920 display gives "1080_1920".
		return FREObject.newObject(dm.widthPixels + "_" + dm.heightPixels);
	}
}
