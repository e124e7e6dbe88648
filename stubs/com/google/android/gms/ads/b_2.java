// Stand-in for the ads library's ad request, which is not served: it asks for nothing.
package com.google.android.gms.ads;

public class b_2
{
}
