package com.tordalin.woggle.pl.free;

/**
 * Each run lowers p2TimerCounter by one; only the run that finds exactly 1 restores the background
 * and shows p2Points.
 */
class Game2pSecondTimerTask implements Runnable
{
    final Game2pActivity activity;

    Game2pSecondTimerTask(Game2pActivity g)
    {
        activity = g;
    }

    @Override
    public void run() {
        // On the last count restore the timer view and show the player's score
        if (activity.p2TimerCounter == 1)
        {
            activity.p2TimerView.setBackgroundResource(R.drawable.timer_background);
            activity.p2TimerView.setText("" + activity.p2Points);
            // Decrement counter
            activity.p2TimerCounter--;
        }
        // Otherwise
        else
        {
            // Decrement remaining counter
            activity.p2TimerCounter--;
        }
    }
}
