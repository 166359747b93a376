// Stand-in for the AppLovin MAX SDK's error, with the no-fill failure every stand-in load reports.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public interface MaxError {
    int NO_FILL = 204;

    int getCode();

    String getMessage();

    /** Runs the failure callback on the main looper, as the SDK does, after a network round trip. */
    static void postNoFill(java.util.function.Consumer<MaxError> callback) {
        MaxError noFill = new MaxError() {
            public int getCode() { return NO_FILL; }
            public String getMessage() { return "No fill"; }
        };
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.accept(noFill), 1000);
    }
}
