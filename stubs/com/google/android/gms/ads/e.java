// Stand-in for the ads library's ad size, which is not served.
package com.google.android.gms.ads;

public class e
{
	// The banner size
	public static final e f = new e();
}
