/*
 * Runnable that ends Pause2pActivity by calling its finish() when run.
 */
package com.tordalin.woggle.pl.free;

class Pause2pExitTask implements Runnable
{
    final Pause2pActivity activity;

    Pause2pExitTask(Pause2pActivity a)
    {
        activity = a;
    }

    // Finish activity
    @Override
    public void run() {
        activity.finish();
    }
}
