/*
 * Runnable that scrolls the ScrollView passed in at construction to the end of its content when
 * run.
 */
package com.tordalin.woggle.pl.free;

import android.widget.ScrollView;

class Game2pScrollTopTask implements Runnable
{
    final Game2pOverActivity activity;
    private final ScrollView scrollView;

    Game2pScrollTopTask(Game2pOverActivity g, ScrollView s)
    {
        activity = g;
        scrollView = s;
    }

    // Scroll to the bottom of the view
    @Override
    public void run() {
        // FOCUS_DOWN scrolls to the bottom, not the top, and may also move focus to the last
        // focusable view.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
