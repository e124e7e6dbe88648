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
    public void onClick(DialogInterface dialog, int id)
    {
        // The parameter named dialog hides the field, so the qualified this is needed.
        ExitConfirmListener.this.dialog.listener.onExitConfirmed(ExitConfirmListener.this.dialog);
    }
}
