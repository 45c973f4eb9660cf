// Stand-in for the GDT ad SDK (an ad service, not rebuilt; no network): a 320x50 px view whose
// loadAD receives an ad when the placement ID is set and reports no ad when it is empty.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {
    public static final int NO_AD = 1;
    private final String posID;
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appID, String posID, String extra) {
        super(activity);
        this.posID = posID;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(320, 50);
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener == null) {
            return;
        }
        if (posID == null || posID.isEmpty()) {
            listener.onNoAD(NO_AD);
        } else {
            listener.onADReceiv();
        }
    }

    public void destroy() {
        listener = null;
    }
}
