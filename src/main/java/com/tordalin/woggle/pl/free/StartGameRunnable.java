/*
 * Runs MenuActivity.openGame on the menu passed to the constructor, each time this Runnable is
 * run.
 */
package com.tordalin.woggle.pl.free;

class StartGameRunnable implements Runnable
{
	final MenuActivity activity;

	StartGameRunnable(MenuActivity m)
	{
		activity = m;
	}

	// Open the 1-player game
	@Override
	public void run() {
		activity.openGame();
	}
}
