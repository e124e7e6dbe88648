package com.tordalin.woggle.pl.free;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Customized GameActivity countdown timer
 */

public class GameCountdownTimer extends CountDownTimer
{
    private TextView timerView;
    private GameActivity activity;

    /**
     * Ticks every interval / 2 ms, e.g. interval 1000 gives ticks every 500 ms; onFinish still
     * comes at startTime.
     */
    public GameCountdownTimer(long startTime, long interval, GameActivity a, TextView t)
    {
        // Tick twice per interval
        super(startTime, interval / 2);
        timerView = t;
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
        // Example: 125,300 ms left becomes 126,300, shown as 2:06.
        int millisSeconds = (int) (millisUntilFinished / 1000) % 60;
        // Format timer string
        String timerString = String.format(Locale.getDefault(),"%02d", millisSeconds);
        // Update timer view
        timerView.setText(millisMinutes + ":" + timerString);
    }
}
