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
    public void onClick(DialogInterface dialog, int id)
    {
        // The parameter named dialog hides the field, so the field is reached through the
        // qualified this.
        RateAppConfirmListener.this.dialog.listener.onRateAppConfirmed(RateAppConfirmListener.this.dialog);
    }
}
