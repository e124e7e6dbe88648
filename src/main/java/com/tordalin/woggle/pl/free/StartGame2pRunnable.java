/*
 * Runs MenuActivity.openGame2p on the menu passed to the constructor, each time this Runnable is
 * run.
 */
package com.tordalin.woggle.pl.free;

class StartGame2pRunnable implements Runnable
{
	final MenuActivity activity;

	StartGame2pRunnable(MenuActivity m)
	{
		activity = m;
	}

	// Open the 2-player game
	@Override
	public void run() {
		activity.openGame2p();
	}
}
