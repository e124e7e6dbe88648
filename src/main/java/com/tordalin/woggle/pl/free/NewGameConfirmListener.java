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
    public void onClick(DialogInterface dialog, int id)
    {
        // The parameter named dialog hides the field, so the field is reached through the
        // qualified this.
        NewGameConfirmListener.this.dialog.listener.onNewGameConfirmed(NewGameConfirmListener.this.dialog);
    }
}
