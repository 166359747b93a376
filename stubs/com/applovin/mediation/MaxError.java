// Stand-in for the AppLovin MAX SDK's error, with the no-fill failure every stand-in load reports.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public interface MaxError {
    /** Runs the failure callback on the main looper, as the SDK does, after a network round trip. */
    static void postNoFill(java.util.function.Consumer<MaxError> callback) {
        MaxError noFill = new MaxError() {
        };
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.accept(noFill), 1000);
    }
}
