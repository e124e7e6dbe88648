/*
 * When run, calls openSettings on the MenuActivity given at construction.
 */
package com.tordalin.woggle.pl.free;

class OpenSettingsRunnable implements Runnable
{
	final MenuActivity activity;

	OpenSettingsRunnable(MenuActivity m)
	{
		activity = m;
	}

	// Open the settings
	@Override
	public void run() {
		activity.openSettings();
	}
}
