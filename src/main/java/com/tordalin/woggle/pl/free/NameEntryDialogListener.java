package com.tordalin.woggle.pl.free;

import android.support.v4.app.DialogFragment;

/*
Used to communicate between the enter name dialog and various activities
 */

public interface NameEntryDialogListener
{
    /**
     * Receives the raw EditText text, which may be empty.
     */
    public void onNameEntered(DialogFragment dialog, String name);
}
