// Stand-in for the ads library's banner view, which is not served: it shows no ad and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class f extends View
{
	public f(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(e adSize) {
	}

	// Loads an ad
	public void a(b_2 request) {
	}

	// Destroys the view
	public void a() {
	}

	public void pause() {
	}

	// Resumes the view
	public void b() {
	}
}
