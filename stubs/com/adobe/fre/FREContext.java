// Stand-in for the Adobe AIR runtime's FREContext (AIR is a host that no registry serves): the host
// hands in the Activity and reads back, in order, each status event sent as "code level".
package com.adobe.fre;

import android.app.Activity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class FREContext {
    public final List<String> statusEvents = new CopyOnWriteArrayList<String>();
    private Activity activity;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void dispatchStatusEventAsync(String code, String level) {
        // Only recorded here, whereas AIR delivers events to ActionScript.
        statusEvents.add(code + " " + level);
    }
}
