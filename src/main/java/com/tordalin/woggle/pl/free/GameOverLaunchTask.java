/*
 * Runnable that opens the game over screen, handing over the GameActivity's found words, points
 * and letters.
 */
package com.tordalin.woggle.pl.free;

import android.content.Intent;

class GameOverLaunchTask implements Runnable
{
    final GameActivity activity;

    GameOverLaunchTask(GameActivity g)
    {
        activity = g;
    }

    // Start Game Over screen activity
    @Override
    public void run() {
        // Request code 0 marks this launch when the result comes back to GameActivity; the extras'
        // keys must match those the game over screen reads.
        activity.startActivityForResult(new Intent(activity, GameOverActivity.class).putStringArrayListExtra("wordsFound", activity.wordsFound).putExtra("points", activity.points).putExtra("letters", activity.letters), 0);
    }
}
