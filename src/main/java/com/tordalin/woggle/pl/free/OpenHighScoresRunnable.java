/*
 * When run, calls openHighScores on the MenuActivity given at construction.
 */
package com.tordalin.woggle.pl.free;

class OpenHighScoresRunnable implements Runnable
{
	final MenuActivity activity;

	OpenHighScoresRunnable(MenuActivity m)
	{
		activity = m;
	}

	// Open the high scores
	@Override
	public void run() {
		activity.openHighScores();
	}
}
