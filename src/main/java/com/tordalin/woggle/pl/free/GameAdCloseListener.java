package com.tordalin.woggle.pl.free;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

// Listener for the interstitial ad shown in GameActivity
class GameAdCloseListener extends AdListener
{
    final GameActivity activity;

    GameAdCloseListener(GameActivity c)
    {
        activity = c;
    }

    /**
     * Launches the same Game Over screen, extras and request code 0 as GameOverLaunchTask; keep
     * both in step.
     */
    @Override
    public void onAdClosed() {
        // Start Game Over screen activity
        activity.startActivityForResult(new Intent(activity, GameOverActivity.class).putStringArrayListExtra("wordsFound", activity.wordsFound).putExtra("points", activity.points).putExtra("letters", activity.letters), 0);
    }
}
