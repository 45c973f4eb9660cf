// Stand-in for the GDT ad SDK's app wall (an ad service, not rebuilt; no network): prepare builds a
// plain dialog titled with the app ID over the placement ID, and doShowAppWall shows it.
package com.qq.e.ads.appwall;

import android.app.Activity;
import android.app.AlertDialog;

public class APPWall {
    private final Activity activity;
    private final String appID;
    private final String posID;
    private AlertDialog dialog;

    public APPWall(Activity activity, String appID, String posID) {
        this.activity = activity;
        this.appID = appID;
        this.posID = posID;
    }

    public void prepare() {
        dialog = new AlertDialog.Builder(activity).setTitle(appID).setMessage(posID).create();
    }

    public void doShowAppWall() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
