package com.tordalin.woggle.pl.free;

import android.content.DialogInterface;

/**
 * Cancel exiting the current activity
 */

class ExitCancelListener implements DialogInterface.OnClickListener
{
    final ExitDialogFragment dialog;

    ExitCancelListener(ExitDialogFragment f)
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
