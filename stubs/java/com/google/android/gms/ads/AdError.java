// Stand-in for the Google Mobile Ads SDK class of the same name. It contacts nothing; it exists
// so the app builds and runs here without the real SDK.
package com.google.android.gms.ads;

public class AdError {
}
