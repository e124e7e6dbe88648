package com.tordalin.woggle.pl.free;

import android.content.DialogInterface;

/**
 * User is not ready to go pro
 */
class GoProLaterListener implements DialogInterface.OnClickListener
{
    final GoProDialogFragment dialog;

    GoProLaterListener(GoProDialogFragment f)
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
