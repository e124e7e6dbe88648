// Stand-in for the ads library's ad request and its builder, which are not served: it asks for
// nothing.
package com.google.android.gms.ads;

public class AdRequest
{
	public static class Builder
	{
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
