/*
 * Forwards a click on the rate-app dialog's positive button to the listener that the fragment took
 * from its activity in onAttach.
 */
package com.tordalin.woggle.pl.free;

import android.content.DialogInterface;

/**
 * The user agreed to rate the app
 */

class RateAppConfirmListener implements DialogInterface.OnClickListener
{
    final RateAppDialogFragment dialog;

    RateAppConfirmListener(RateAppDialogFragment f)
    {
        dialog = f;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id)
    {
        // listener is null until onAttach has run; the fragment itself is passed as the argument.
        dialog.listener.onRateAppConfirmed(dialog);
    }
}
