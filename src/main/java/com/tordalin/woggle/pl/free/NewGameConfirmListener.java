/*
 * Forwards a click on the new game dialog's positive button to the listener that the fragment took
 * from its activity in onAttach.
 */
package com.tordalin.woggle.pl.free;

import android.content.DialogInterface;

/**
 * Confirm new game
 */

class NewGameConfirmListener implements DialogInterface.OnClickListener
{
    final NewGameDialogFragment dialog;

    NewGameConfirmListener(NewGameDialogFragment f)
    {
        dialog = f;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id)
    {
        // listener is null until onAttach has run; the fragment itself is passed as the argument.
        dialog.listener.onNewGameConfirmed(dialog);
    }
}
