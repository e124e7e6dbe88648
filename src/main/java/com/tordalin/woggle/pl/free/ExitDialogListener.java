package com.tordalin.woggle.pl.free;

import android.support.v4.app.DialogFragment;

/**
 * Used to communicate between the exit dialog and various activities
 */


public interface ExitDialogListener
{
    /**
     * Implemented by the host activity; the fragment casts to it in onAttach.
     */
    void onExitConfirmed(DialogFragment dialog);
}
