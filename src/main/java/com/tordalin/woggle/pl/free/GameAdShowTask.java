/*
 * Runnable that shows the interstitial ad held by GameActivity when run.
 */
package com.tordalin.woggle.pl.free;

class GameAdShowTask implements Runnable
{
    final GameActivity activity;

    GameAdShowTask(GameActivity g)
    {
        activity = g;
    }

    @Override
    public void run() {
        activity.interstitialAd.show();
    }
}
