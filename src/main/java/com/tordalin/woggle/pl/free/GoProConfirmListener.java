/*
 * Forwards a click on the go-PRO dialog's positive button to the listener that the fragment took
 * from its activity in onAttach.
 */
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
    public void onClick(DialogInterface dialogInterface, int id)
    {
        // listener is null until onAttach has run; the fragment itself is passed as the argument.
        dialog.listener.onGoProConfirmed(dialog);
    }
}
