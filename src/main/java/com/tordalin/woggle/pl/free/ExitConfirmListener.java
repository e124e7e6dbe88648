/*
 * Forwards a click on the exit dialog's positive button to the listener that the fragment took
 * from its activity in onAttach.
 */
package com.tordalin.woggle.pl.free;

import android.content.DialogInterface;

/**
 * Exit the current activity
 */

class ExitConfirmListener implements DialogInterface.OnClickListener
{
    final ExitDialogFragment dialog;

    ExitConfirmListener(ExitDialogFragment f)
    {
        dialog = f;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id)
    {
        // listener is null until onAttach has run, so this relies on the fragment being attached
        // when the button is clicked.
        dialog.listener.onExitConfirmed(dialog);
    }
}
