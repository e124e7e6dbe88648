/*
 * Runnable that restores the default background on each of the 16 buttons that are not selected.
 */
package com.tordalin.woggle.pl.free;

class GameResetButtonsTask implements Runnable
{
    final GameActivity activity;

    GameResetButtonsTask(GameActivity g)
    {
        activity = g;
    }

    @Override
    public void run() {
        // Reset unselected buttons to the default background
        for (int i = 0; i <= 15; i++)
        {
            // Indices run 0 to 15 inclusive, so buttonSelected and buttons each need at least 16
            // entries; selected buttons keep their current background.
            if (!activity.buttonSelected[i])
            {
                activity.buttons[i].setBackgroundResource(R.drawable.button_default);
            }
        }
    }
}
