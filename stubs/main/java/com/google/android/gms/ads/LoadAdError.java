// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no ads are fetched or shown.
package com.google.android.gms.ads;

/**
 * Holds no response info or error details, unlike the SDK's LoadAdError.
 */
public class LoadAdError extends AdError {
}
