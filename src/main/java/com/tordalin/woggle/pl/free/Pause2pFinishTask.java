/*
 * Runnable that ends Pause2pActivity by calling its finish() when run.
 */
package com.tordalin.woggle.pl.free;

class Pause2pFinishTask implements Runnable
{
    final Pause2pActivity activity;

    Pause2pFinishTask(Pause2pActivity a)
    {
        activity = a;
    }

    // Finish current activity
    @Override
    public void run() {
        activity.finish();
    }
}
