// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no ads are fetched or shown.
// The banner is an empty view that the layout inflates.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request and has no listener, so no load or failure is ever reported, as the
     * SDK's AdView would.
     */
    public void loadAd(AdRequest request) {
    }
}
