/*
 * Runnable that restores the small default background on each of buttons 0 to 8 that is not
 * selected.
 */
package com.tordalin.woggle.pl.free;

class PauseResetButtonsTask implements Runnable
{
    final PauseActivity activity;

    PauseResetButtonsTask(PauseActivity mp)
    {
        activity = mp;
    }

    @Override
    public void run() {
        // Reset unselected buttons to the default background
        for (int i = 0; i <= 8; i++)
        {
            // The loop bound is inclusive, so buttonSelected and buttons each need at least 9
            // entries; selected buttons are left as they are.
            if (!activity.buttonSelected[i])
            {
                activity.buttons[i].setBackgroundResource(R.drawable.button_default_small);
            }
        }
    }
}
