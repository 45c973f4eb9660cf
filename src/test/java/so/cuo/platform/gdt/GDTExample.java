/*
 * Runs every extension function once in the order an app would use them, printing each call and
 * its result: screen size, banner init and show at an anchor and at absolute pixels, hide,
 * interstitial init, cache, show and ready checks, and the app wall. It then waits for the banner
 * size reports, disposes the extension and prints each recorded status event.
 */
package so.cuo.platform.gdt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Plays AIR's part: creates the extension's context and calls each function by its ActionScript
 * name, as an app would. Run with: mvn -B test -Dtest=GDTExample
 */
@RunWith(RobolectricTestRunner.class)
public class GDTExample {
    private GDTContext context;
    private Map<String, FREFunction> functions;

    @Test
    public void run() throws Exception {
        GDTExtension extension = new GDTExtension();
        context = (GDTContext) extension.createContext("");
        // Functions read the activity from the context, so it must be set before the first call.
        context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        functions = context.getFunctions();

        call("getScreenSize");
        call("gdtInitBanner", 0, 0, "appID", "bannerPosID");
        // Anchor 8 places the banner bottom-center.
        call("gdtShowBanner", 8, "");
        printBanner();
        call("gdtShowBannerAbsolute", 10, 20, "");
        printBanner();
        call("gdtHideBanner");
        call("gdtInitInterstitial", "appID", "interstitialPosID");
        call("gdtIsInterstitialReady");
        call("gdtCacheInterstitial");
        call("gdtIsInterstitialReady");
        call("gdtShowInterstitial");
        call("showMoreApp", "appID", "wallPosID");
        // Each banner load reports its size 300 ms later: two of the four events.
        for (int i = 0; i < 40 && context.statusEvents.size() < 4; i++) {
            // At most 40 waits of 50 ms, 2 s in all.
            Thread.sleep(50);
        }
        // Disposal leaves statusEvents readable, so the event list is printed afterwards.
        extension.dispose();
        for (String event : context.statusEvents) {
            System.out.println("status event: " + event);
        }
    }

    private void call(String name, Object... args) throws Exception {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            // Integers become ints and everything else Strings, so only those two types may be
            // passed.
            objects[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i])
                    : FREObject.newObject((String) args[i]);
        }
        FREObject result = functions.get(name).call(context, objects);
        // Only getScreenSize returns a string; every other non-null result is read as a boolean.
        String shown = result == null ? "null" : name.equals("getScreenSize") ? result.getAsString()
                : String.valueOf(result.getAsBool());
        System.out.println(name + java.util.Arrays.toString(args) + " -> " + shown);
    }

    private void printBanner() {
        // Idling the main looper runs pending layout, so the position and size printed are real.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  banner in " + context.adView.getParent().getClass().getSimpleName() + " at "
                + context.adView.getLeft() + "," + context.adView.getTop() + ", "
                + context.adView.getWidth() + "x" + context.adView.getHeight());
    }
}
