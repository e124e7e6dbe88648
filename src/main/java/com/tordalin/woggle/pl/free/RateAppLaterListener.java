package com.tordalin.woggle.pl.free;

import android.content.DialogInterface;

/**
 * User is not ready to rate the app
 */
class RateAppLaterListener implements DialogInterface.OnClickListener
{
    final RateAppDialogFragment dialog;

    RateAppLaterListener(RateAppDialogFragment f)
    {
        dialog = f;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id)
    {
        // Only the fragment's dismiss() is called; the activity's listener is not notified.
        dialog.dismiss();
    }
}
