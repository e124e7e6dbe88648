package com.tordalin.woggle.pl.free;

class Game2pResetButtonsTask implements Runnable
{
    final Game2pActivity activity;

    Game2pResetButtonsTask(Game2pActivity g)
    {
        activity = g;
    }

    @Override
    public void run() {
        // Reset unselected buttons of the first player to the default background
        for (int i = 0; i <= 15; i++)
        {
            // Indices 0 to 15: p1ButtonSelected and buttons[0] need at least sixteen entries;
            // selected buttons keep theirs.
            if (!activity.p1ButtonSelected[i])
            {
                activity.buttons[0][i].setBackgroundResource(R.drawable.button_default);
            }
        }
    }
}
