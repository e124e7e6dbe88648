package com.tordalin.woggle.pl.free;

class Pause2pResetButtonsTask implements Runnable
{
    final Pause2pActivity activity;

    Pause2pResetButtonsTask(Pause2pActivity a)
    {
        activity = a;
    }

    @Override
    public void run() {
        // Reset unselected buttons of the first row to the default background
        for (int i = 0; i <= 8; i++)
        {
            // Indices 0 to 8: p1ButtonSelected and buttons[0] need at least nine entries; selected
            // buttons keep their background.
            if (!activity.p1ButtonSelected[i])
            {
                activity.buttons[0][i].setBackgroundResource(R.drawable.button_default_small);
            }
        }
    }
}
