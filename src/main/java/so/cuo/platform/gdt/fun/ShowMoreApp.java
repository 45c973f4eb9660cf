/*
 * Shows an app wall, building and preparing it on first use from argument 0 and argument 1. The
 * wall is kept per handler instance, so arguments passed on later calls to the same instance are
 * ignored.
 */
package so.cuo.platform.gdt.fun;

import com.adobe.fre.FREObject;
import com.qq.e.ads.appwall.APPWall;

import so.cuo.platform.gdt.GDTContext;

public class ShowMoreApp extends GDTFun {

    APPWall wall;

    @Override
    protected FREObject doCall(GDTContext context, FREObject[] args) {
        super.doCall(context, args);
        if (wall == null) {
            wall = new APPWall(context.getActivity(), getString(args, 0), getString(args, 1));
            wall.prepare();
        }
        wall.doShowAppWall();
        return null;
    }

}
