package com.tordalin.woggle.pl.free;

class ExitRunnable implements Runnable
{
	final MenuActivity activity;

	ExitRunnable(MenuActivity m)
	{
		activity = m;
	}

	// Close the menu, and with it the app
	@Override
	public void run() {
		activity.finish();
	}
}
