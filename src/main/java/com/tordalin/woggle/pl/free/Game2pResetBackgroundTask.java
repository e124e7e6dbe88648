/*
 * Runnable that puts the default activity background drawable back on the layout passed in at
 * construction.
 */
package com.tordalin.woggle.pl.free;

import android.widget.LinearLayout;

class Game2pResetBackgroundTask implements Runnable
{
    final Game2pActivity activity;
    private final LinearLayout layout;

    Game2pResetBackgroundTask(Game2pActivity g, LinearLayout l)
    {
        activity = g;
        layout = l;
    }

    // Reset main background to default color
    @Override
    public void run() {
        // The default drawable is set whatever background the layout had before, so one run always
        // undoes any earlier change.
        layout.setBackgroundResource(R.drawable.activity_background);
    }
}
