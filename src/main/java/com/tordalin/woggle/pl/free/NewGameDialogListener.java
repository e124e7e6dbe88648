package com.tordalin.woggle.pl.free;

import android.support.v4.app.DialogFragment;

/**
 * Used to communicate between the new game dialog and various activities
 */

public interface NewGameDialogListener
{
    /**
     * Implemented by the host activity; the fragment casts to it in onAttach.
     */
    void onNewGameConfirmed(DialogFragment dialog);
}
