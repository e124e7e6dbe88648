// Stand-in for the ads library's full-screen ad, which is not served: it loads nothing, and when it
// is shown it closes at once and tells its listener.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	// Loads an ad
	public void a(b_2 request) {
	}

	// Shows the ad
	public void a() {
		listener.a();
	}
}
