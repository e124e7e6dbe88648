package com.tordalin.woggle.pl.free;

import android.content.DialogInterface;

/**
 * User cancelled entering their name
 */

class NameEntryCancelListener implements DialogInterface.OnClickListener
{
    final NameEntryDialogFragment dialog;

    NameEntryCancelListener(NameEntryDialogFragment f)
    {
        dialog = f;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id)
    {
        // Only the fragment's dismiss() is called; the name listener is not notified.
        dialog.dismiss();
    }
}
