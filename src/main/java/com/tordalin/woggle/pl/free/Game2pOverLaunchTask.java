package com.tordalin.woggle.pl.free;

import android.content.Intent;

class Game2pOverLaunchTask implements Runnable
{
    final Game2pActivity activity;

    Game2pOverLaunchTask(Game2pActivity g)
    {
        activity = g;
    }

    // Start Game Over screen activity
    @Override
    public void run() {
        // Extra keys must match what Game2pOverActivity reads; request code 3 identifies this
        // result when it returns to the activity.
        Intent gameOverIntent = new Intent(activity, Game2pOverActivity.class);
        // Pass the list of words used by the players
        gameOverIntent.putStringArrayListExtra("wordsFound_p1", activity.p1WordsFound);
        gameOverIntent.putStringArrayListExtra("wordsFound_p2", activity.p2WordsFound);
        // Pass user scores
        gameOverIntent.putExtra("points_p1", activity.p1Points);
        gameOverIntent.putExtra("points_p2", activity.p2Points);
        activity.startActivityForResult(gameOverIntent, 3);
    }
}
