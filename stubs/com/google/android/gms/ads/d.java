// Stand-in for the ads library's request builder, which is not served.
package com.google.android.gms.ads;

public class d
{
	// Builds the request
	public b_2 a() {
		return new b_2();
	}
}
