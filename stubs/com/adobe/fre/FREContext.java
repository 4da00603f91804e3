// Stand-in for the Adobe AIR runtime's FREContext: not served by any registry. The host hands the
// context its Activity with setActivity and listens for status events with setStatusListener.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {
    private Activity activity;
    private BiConsumer<String, String> statusListener;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    /**
     * This calls the listener at once on the caller's thread, unlike the AIR runtime, which
     * delivers the event to ActionScript later.
     */
    public void dispatchStatusEventAsync(String code, String level) {
        if (statusListener != null) {
            statusListener.accept(code, level);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setStatusListener(BiConsumer<String, String> statusListener) {
        this.statusListener = statusListener;
    }
}
