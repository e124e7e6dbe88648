package com.tordalin.woggle.pl.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

/**
 * Name entry dialog for a new high score
 */

public class NameEntryDialogFragment extends DialogFragment
{
    /**
     * Set in onAttach from the hosting activity; the confirm listener reads it when clicked.
     */
    NameEntryDialogListener listener;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        listener = (NameEntryDialogListener) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_name_entry, null);
        // The confirm listener reads the name from the EditText when clicked
        return new AlertDialog.Builder(getActivity()).setView(view)
                .setPositiveButton(R.string.dialog_positive, new NameEntryConfirmListener(this, (EditText) view.findViewById(R.id.name)))
                .setNegativeButton(R.string.dialog_negative, new NameEntryCancelListener(this))
                .create();
    }
}
