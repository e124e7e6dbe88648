// Stand-in for the ads library's listener, which is not served.
package com.google.android.gms.ads;

public abstract class AdListener
{
	// Called when an ad closes
	public void a() {
	}
}
