package com.tordalin.woggle.pl.free;

/**
 * Each run lowers p1TimerCounter by one; only the run that finds exactly 1 restores the background
 * and shows p1Points.
 */
class Game2pTimerTask implements Runnable
{
    final Game2pActivity activity;

    Game2pTimerTask(Game2pActivity g)
    {
        activity = g;
    }

    @Override
    public void run() {
        // On the last count restore the timer view and show the player's score
        if (activity.p1TimerCounter == 1)
        {
            activity.p1TimerView.setBackgroundResource(R.drawable.timer_background);
            activity.p1TimerView.setText("" + activity.p1Points);
            // Decrement counter
            activity.p1TimerCounter--;
        }
        // Otherwise
        else
        {
            // Decrement remaining counter
            activity.p1TimerCounter--;
        }
    }
}
