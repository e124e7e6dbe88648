/*
 * Runnable that resets the GameActivity main layout to the default activity background drawable
 * when run.
 */
package com.tordalin.woggle.pl.free;

class GameResetBackgroundTask implements Runnable
{
    final GameActivity activity;

    GameResetBackgroundTask(GameActivity g)
    {
        activity = g;
    }

    // Reset main background to default color
    @Override
    public void run() {
        activity.mainLayout.setBackgroundResource(R.drawable.activity_background);
    }
}
