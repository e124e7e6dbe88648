package com.tordalin.woggle.pl.free;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * User entered their name
 */

// EditText is passed so that the entered text can be read when the button is clicked
class NameEntryConfirmListener implements DialogInterface.OnClickListener
{
    private final EditText editText;
    final NameEntryDialogFragment dialog;

    NameEntryConfirmListener(NameEntryDialogFragment f, EditText text)
    {
        dialog = f;
        editText = text;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id)
    {
        // The text is read at click time, so it holds what was typed; it may be empty and is
        // passed untrimmed.
        dialog.listener.onNameEntered(dialog, editText.getText().toString());
    }
}
