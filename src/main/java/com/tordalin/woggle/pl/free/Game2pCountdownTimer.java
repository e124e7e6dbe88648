package com.tordalin.woggle.pl.free;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Customized Game2pActivity countdown timer
 */

public class Game2pCountdownTimer extends CountDownTimer
{
    private TextView topTimerView, bottomTimerView;
    private Game2pActivity activity;

    /**
     * Ticks every interval / 2 ms; e.g. interval 1000 gives a tick every 500 ms. onFinish still
     * comes at startTime.
     */
    public Game2pCountdownTimer(long startTime, long interval, Game2pActivity a, TextView t, TextView b)
    {
        // Tick twice per interval
        super(startTime, interval / 2);
        topTimerView = t;
        bottomTimerView = b;
        activity = a;
    }

    // Call end of game when timer reaches zero
    @Override
    public void onFinish()
    {
        activity.endGame();
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Add 1000 ms (1 second) so the displayed time rounds up
        millisUntilFinished += 1000;
        // Get minutes remaining from milliseconds and format it
        int millisMinutes = (int) Math.floor(millisUntilFinished / 1000 / 60);
        // Example: 59,400 ms left becomes 60,400, shown as 1:00; 61,500 becomes 62,500, shown as
        // 1:02.
        int millisSeconds = (int) (millisUntilFinished / 1000) % 60;
        // Format timer string
        String timerString = String.format(Locale.getDefault(),"%02d", millisSeconds);
        // Update timer views
        topTimerView.setText(millisMinutes + ":" + timerString);
        bottomTimerView.setText(millisMinutes + ":" + timerString);
    }
}
