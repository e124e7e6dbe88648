/*
 * Prints the launcher screen's letters the way they sit in the grid, as a manual check; it asserts
 * nothing and fails only when it throws. The launcher is found through the package manager rather
 * than by naming a class, so it follows the manifest.
 */
package com.tordalin.woggle.pl.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android starts the manifest's launcher, and prints the letters its menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp
{
	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass gives Touch.open the Activity type it needs, and throws ClassCastException if
		// the launcher is not an Activity.
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity menu = Touch.open(type, launcher).get();
		System.out.println("Started " + menu.getClass().getSimpleName() + "; its letters:");
		TableLayout table = (TableLayout) menu.findViewById(R.id.subroot_layout);
		for(int r = 0; r < table.getChildCount(); r++) {
			TableRow row = (TableRow) table.getChildAt(r);
			// Thirteen spaces hold columns 0 to 6 at even positions (column 6 goes to index 12); a
			// column above 6 would overflow the array.
			char[] line = "             ".toCharArray();
			for(int i = 0; i < row.getChildCount(); i++) {
				View letter = row.getChildAt(i);
				// Non-TextView children are skipped, and only the first character of each letter
				// is printed.
				if(letter instanceof TextView) {
					line[2 * ((TableRow.LayoutParams) letter.getLayoutParams()).column] = ((TextView) letter).getText().charAt(0);
				}
			}
			System.out.println(new String(line));
		}
	}
}
