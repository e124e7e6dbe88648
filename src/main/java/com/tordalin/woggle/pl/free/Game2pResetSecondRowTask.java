package com.tordalin.woggle.pl.free;

class Game2pResetSecondRowTask implements Runnable
{
    final Game2pActivity activity;

    Game2pResetSecondRowTask(Game2pActivity g)
    {
        activity = g;
    }

    @Override
    public void run() {
        // Reset unselected buttons of the second player to the default background
        for (int i = 0; i <= 15; i++)
        {
            // Indices 0 to 15: p2ButtonSelected and buttons[1] need at least sixteen entries;
            // selected buttons keep theirs.
            if (!activity.p2ButtonSelected[i])
            {
                activity.buttons[1][i].setBackgroundResource(R.drawable.button_default);
            }
        }
    }
}
