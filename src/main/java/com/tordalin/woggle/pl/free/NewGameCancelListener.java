package com.tordalin.woggle.pl.free;

import android.content.DialogInterface;

/**
 * Cancel new game
 */

class NewGameCancelListener implements DialogInterface.OnClickListener
{
    final NewGameDialogFragment dialog;

    NewGameCancelListener(NewGameDialogFragment f)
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
