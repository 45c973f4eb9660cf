/*
 * Checks the extension through its function map, as AIR would, calling each function by name
 * against a Robolectric activity. The tests cover registration, where the banner lands for each
 * anchor and at absolute pixels, hiding, the banner and interstitial events recorded in
 * statusEvents, the interstitial ready flag, the app wall dialog, and disposal.
 * BannerAdListener.isFirstShow and InterstitialAdListener.isAdLoaded are static, so setUp and one
 * test reset them, and the banner waits poll statusEvents because size reports arrive later on a
 * timer thread.
 */
package so.cuo.platform.gdt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import so.cuo.platform.gdt.fun.ShowBanner;

@RunWith(RobolectricTestRunner.class)
public class GDTExtensionTest {
    private final GDTExtension extension = new GDTExtension();
    private Activity activity;
    private GDTContext context;
    private Map<String, FREFunction> functions;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so its content view exists
        // for the banner containers to join.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        context = (GDTContext) extension.createContext("");
        context.setActivity(activity);
        functions = context.getFunctions();
        // The ready flag is static and outlives a test, so each test starts from not loaded.
        InterstitialAdListener.isAdLoaded = false;
    }

    /**
     * Wraps Integer arguments as ints and everything else as Strings; any other type would fail
     * the String cast.
     */
    private FREObject call(String name, Object... args) {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            objects[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i])
                    : FREObject.newObject((String) args[i]);
        }
        return functions.get(name).call(context, objects);
    }

    /** Lays the views out, as the main thread would, then waits for the timed onBannerReceive. */
    private void awaitBannerReceive() throws InterruptedException {
        // Idling the main looper runs posted work and layout, so view positions and sizes are set
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to 100 times at 50 ms, 5 s in all, stopping at the first event.
        for (int i = 0; i < 100 && context.statusEvents.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // Exactly one event: 320_50 is the banner's measured 320x50 px, written width_height.
        assertEquals(Arrays.asList("onBannerReceive 320_50"), context.statusEvents);
    }

    /**
     * The ad view must sit in the given container, and that container directly in the activity's
     * content view.
     */
    private void assertOnScreen(ViewGroup container) {
        assertSame(container, context.adView.getParent());
        assertSame(activity.findViewById(android.R.id.content), container.getParent());
    }

    @Test
    public void startRegistersEveryFunctionAndDisposeDisposesTheContext() {
        assertEquals(new HashSet<String>(Arrays.asList("gdtInitInterstitial", "gdtCacheInterstitial",
                "gdtIsInterstitialReady", "gdtShowInterstitial", "gdtHideBanner", "gdtInitBanner",
                "gdtShowBanner", "gdtShowBannerAbsolute", "getScreenSize", "showMoreApp")), functions.keySet());
        call("gdtInitBanner", 0, 0, "app", "pos");
        extension.dispose();
        assertNull(context.adView);
    }

    @Test
    public void screenSizeIsTheActivitysInPixels() throws Exception {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        assertEquals(dm.widthPixels + "_" + dm.heightPixels, call("getScreenSize").getAsString());
    }

    @Test
    public void onlyTheFirstInitMakesTheBanner() {
        // The flag is static, so it is cleared here to show that init itself sets it.
        BannerAdListener.isFirstShow = false;
        call("gdtInitBanner", 0, 0, "app", "");
        BannerView banner = context.adView;
        assertTrue(BannerAdListener.isFirstShow);
        // A second init with a set placement ID keeps the first banner, which was built with an
        // empty one.
        call("gdtInitBanner", 0, 0, "app", "pos");
        assertSame(banner, context.adView);
        banner.loadAD();
        // So loading that banner reports no ad rather than receiving one.
        assertEquals(Arrays.asList("onBannerFailedReceive onNoAd"), context.statusEvents);
    }

    @Test
    public void bannerShowsAtItsAnchorAndReportsItsSizeAfterTheFirstAd() throws Exception {
        call("gdtInitBanner", 0, 0, "app", "pos");
        call("gdtShowBanner", 9, "");
        assertFalse(BannerAdListener.isFirstShow);
        awaitBannerReceive();
        assertOnScreen(context.relativeLayout);
        // Anchor 9 is bottom-right, so the banner's right and bottom edges meet the container's.
        assertEquals(context.relativeLayout.getWidth(), context.adView.getRight());
        assertEquals(context.relativeLayout.getHeight(), context.adView.getBottom());
        // java.util.Timer threads are named Timer-N; each must end within 1 s once its one size
        // report is sent.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                thread.join(1000);
                assertFalse(thread.getName() + " still runs after its report", thread.isAlive());
            }
        }
    }

    @Test
    public void anchorsPickTheirGridCellAndOthersFallBackToTopCenter() {
        int top = RelativeLayout.ALIGN_PARENT_TOP, bottom = RelativeLayout.ALIGN_PARENT_BOTTOM;
        int left = RelativeLayout.ALIGN_PARENT_LEFT, right = RelativeLayout.ALIGN_PARENT_RIGHT;
        int middle = RelativeLayout.CENTER_VERTICAL, center = RelativeLayout.CENTER_HORIZONTAL;
        // Expected two rules per anchor: 1 to 9 read the 3x3 grid row by row from top-left, while
        // 0 and 10 fall back to top-center.
        int[][] cells = {{top, center}, {top, left}, {top, center}, {top, right}, {middle, left},
                {middle, center}, {middle, right}, {bottom, left}, {bottom, center}, {bottom, right},
                {top, center}};
        for (int anchor = 0; anchor < cells.length; anchor++) {
            // getRules is indexed by verb and holds TRUE for each rule that is set; exactly one
            // vertical and one horizontal rule may be set.
            int[] rules = ShowBanner.getRelationParams(anchor).getRules();
            int set = 0;
            for (int rule : rules) {
                set += rule == RelativeLayout.TRUE ? 1 : 0;
            }
            assertEquals("anchor " + anchor, 2, set);
            assertEquals("anchor " + anchor, RelativeLayout.TRUE, rules[cells[anchor][0]]);
            assertEquals("anchor " + anchor, RelativeLayout.TRUE, rules[cells[anchor][1]]);
        }
    }

    @Test
    public void bannerShowsAtAbsolutePixels() throws Exception {
        call("gdtInitBanner", 0, 0, "app", "pos");
        call("gdtShowBannerAbsolute", 30, 40, "");
        awaitBannerReceive();
        assertOnScreen(context.absoluteLayout);
        // The absolute x and y become the view's left and top.
        assertEquals(30, context.adView.getLeft());
        assertEquals(40, context.adView.getTop());
        assertTrue(context.adView.getLayoutParams() instanceof AbsoluteLayout.LayoutParams);
    }

    @Test
    public void hideTakesTheBannerOffTheScreenUntilTheNextShow() throws Exception {
        call("gdtInitBanner", 0, 0, "app", "pos");
        call("gdtShowBanner", 1, "");
        awaitBannerReceive();
        call("gdtHideBanner");
        // Hiding detaches both the banner and its relative container.
        assertNull(context.adView.getParent());
        assertNull(context.relativeLayout.getParent());
        call("gdtShowBannerAbsolute", 0, 0, "");
        assertOnScreen(context.absoluteLayout);
        // The later absolute show must not bring the relative container back.
        assertNull(context.relativeLayout.getParent());
    }

    @Test
    public void bannerEventsReachTheContext() {
        // An empty placement ID makes the show's load fail, giving the first of the expected
        // events.
        call("gdtInitBanner", 0, 0, "app", "");
        call("gdtShowBanner", 2, "");
        // A second listener on the same context reports to it as well, each callback as one
        // code-and-level string.
        BannerAdListener listener = new BannerAdListener(context);
        listener.onADExposure();
        listener.onADClosed();
        listener.onADClicked();
        listener.onADLeftApplication();
        listener.onADOpenOverlay();
        listener.onADCloseOverlay();
        assertEquals(Arrays.asList("onBannerFailedReceive onNoAd", "onBannerPresent onADExposure",
                "onBannerDismiss onBannerClosed", "onBannerLeaveApplication onAdClicked",
                "onADLeftApplication onADLeftApplication", "onADOpenOverlay onADOpenOverlay",
                "onADCloseOverlay onADCloseOverlay"), context.statusEvents);
        // A failed load is expected to leave the first-show flag set.
        assertTrue(BannerAdListener.isFirstShow);
    }

    @Test
    public void onlyTheFirstInitMakesTheInterstitial() {
        call("gdtInitInterstitial", "app", "pos");
        InterstitialAD interstitial = context.interstitial;
        // Again the first instance, built with a set ID, stays, so its load receives an ad.
        call("gdtInitInterstitial", "app", "");
        assertSame(interstitial, context.interstitial);
        interstitial.loadAD();
        assertEquals(Arrays.asList("onInterstitialReceive onADReceive"), context.statusEvents);
    }

    @Test
    public void interstitialCallsBeforeInitDoNothing() throws Exception {
        // Before init there is no interstitial, so cache and show must add no event and ready
        // stays false.
        call("gdtCacheInterstitial");
        call("gdtShowInterstitial");
        assertTrue(context.statusEvents.isEmpty());
        assertFalse(call("gdtIsInterstitialReady").getAsBool());
    }

    @Test
    public void interstitialLoadsIsReadyAndShows() throws Exception {
        call("gdtInitInterstitial", "app", "pos");
        // Ready is false until an ad is cached, true after, and false again once shown.
        assertFalse(call("gdtIsInterstitialReady").getAsBool());
        call("gdtCacheInterstitial");
        assertTrue(call("gdtIsInterstitialReady").getAsBool());
        call("gdtShowInterstitial");
        assertFalse(call("gdtIsInterstitialReady").getAsBool());
        assertEquals(Arrays.asList("onInterstitialReceive onADReceive", "onInterstitialPresent onADOpened"),
                context.statusEvents);
    }

    @Test
    public void interstitialWithoutAnAdFailsWithItsCode() throws Exception {
        call("gdtInitInterstitial", "app", "");
        call("gdtCacheInterstitial");
        // The code is appended to the level: with NO_AD of 1 this gives onFail_1.
        assertEquals(Arrays.asList("onInterstitialFailedReceive onFail_" + InterstitialAD.NO_AD),
                context.statusEvents);
        assertFalse(call("gdtIsInterstitialReady").getAsBool());
    }

    @Test
    public void appWallIsBuiltOnceAndShownOnEveryCall() {
        call("showMoreApp", "app", "pos");
        AlertDialog wall = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(wall.isShowing());
        // The dialog title is the app ID the wall was prepared with.
        assertEquals("app", shadowOf(wall).getTitle());
        wall.dismiss();
        // Different IDs on a second call still re-show the first dialog.
        call("showMoreApp", "other", "other");
        assertSame(wall, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(wall.isShowing());
    }

    @Test
    public void disposeTakesTheBannerDownAndClearsTheListeners() throws Exception {
        call("gdtInitBanner", 0, 0, "app", "pos");
        call("gdtShowBanner", 5, "");
        awaitBannerReceive();
        call("gdtInitInterstitial", "app", "pos");
        BannerView banner = context.adView;
        InterstitialAD interstitial = context.interstitial;
        context.dispose();
        // Dispose detaches the banner and its container and nulls both ad fields.
        assertNull(banner.getParent());
        assertNull(context.relativeLayout.getParent());
        assertNull(context.adView);
        assertNull(context.interstitial);
        // Loads on the old instances add nothing: the only event is the banner receive from before
        // dispose.
        banner.loadAD();
        interstitial.loadAD();
        assertEquals(1, context.statusEvents.size());

        call("gdtInitBanner", 0, 0, "app", "pos");
        // Exceptions on the report's timer thread would otherwise go unseen; the default handler
        // collects them and is restored in finally.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> uncaught = new CopyOnWriteArrayList<Throwable>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            call("gdtShowBanner", 5, ""); // disposed before its size report is due
            context.dispose();
            // 600 ms outlasts the 300 ms report delay.
            Thread.sleep(600);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // No uncaught exception may come from a report that falls due after dispose.
        assertEquals(Arrays.asList(), uncaught);
    }
}
