package com.tordalin.woggle.pl.free;

class Pause2pResetSecondRowTask implements Runnable
{
    final Pause2pActivity activity;

    Pause2pResetSecondRowTask(Pause2pActivity a)
    {
        activity = a;
    }

    @Override
    public void run() {
        // Reset unselected buttons of the second row to the default background
        for (int i = 0; i <= 8; i++)
        {
            // Indices 0 to 8: p2ButtonSelected and buttons[1] need at least nine entries; selected
            // buttons keep their background.
            if (!activity.p2ButtonSelected[i])
            {
                activity.buttons[1][i].setBackgroundResource(R.drawable.button_default_small);
            }
        }
    }
}
