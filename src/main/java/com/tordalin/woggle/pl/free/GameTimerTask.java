package com.tordalin.woggle.pl.free;

/**
 * Each run lowers timerCounter by one; only the run that finds exactly 1 restores the timer
 * background and shows points. Other values only decrement.
 */
class GameTimerTask implements Runnable {
    final GameActivity activity;

    GameTimerTask(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    // Update timer view on UI thread
    @Override
    public void run() {
        // On the last count restore the timer view and show the score
        if (this.activity.timerCounter == 1) {
            this.activity.timerView.setBackgroundResource(R.drawable.timer_background);
            this.activity.timerView.setText("" + this.activity.points);
            // Decrement counter
            this.activity.timerCounter--;
            return;
        }
        // Otherwise
        // Decrement remaining counter
        this.activity.timerCounter--;
    }
}
