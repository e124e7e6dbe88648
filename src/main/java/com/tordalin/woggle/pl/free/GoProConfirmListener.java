package com.tordalin.woggle.pl.free;

import android.content.DialogInterface;

/**
 * The users agreed to go PRO
 */


class GoProConfirmListener implements DialogInterface.OnClickListener
{
    final GoProDialogFragment dialog;

    GoProConfirmListener(GoProDialogFragment f)
    {
        dialog = f;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        // The parameter named dialog hides the field, so the field is reached through the
        // qualified this.
        GoProConfirmListener.this.dialog.listener.onGoProConfirmed(GoProConfirmListener.this.dialog);
    }
}
