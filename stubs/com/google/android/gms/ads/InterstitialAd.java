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

	public void loadAd(AdRequest request) {
	}

	public void show() {
		listener.onAdClosed();
	}
}
