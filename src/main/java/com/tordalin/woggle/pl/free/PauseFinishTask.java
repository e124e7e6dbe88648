/*
 * Runnable that ends PauseActivity by calling its finish() when run.
 */
package com.tordalin.woggle.pl.free;

class PauseFinishTask implements Runnable
{
    final PauseActivity activity;

    PauseFinishTask(PauseActivity mp)
    {
        activity = mp;
    }

    // Finish current activity
    @Override
    public void run() {
        activity.finish();
    }
}
