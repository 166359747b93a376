// Stand-in for the AppLovin MAX SDK's banner view: an empty frame that layouts inflate; it never
// fills, so every load reports a no-fill failure to the listener set by then.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxError.postNoFill(error -> {
            if (listener != null) listener.onAdLoadFailed("banner", error);
        });
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }
}
