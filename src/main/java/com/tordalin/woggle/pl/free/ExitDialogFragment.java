package com.tordalin.woggle.pl.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;

/**
 * Exit confirmation dialog
 */

public class ExitDialogFragment extends DialogFragment
{
    /**
     * Set in onAttach from the hosting activity; the button listeners read it when clicked.
     */
    ExitDialogListener listener;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // Fails at attach time if the activity does not implement ExitDialogListener, rather than
        // later on a button click.
        try
        {
            listener = (ExitDialogListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement ExitDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // AlertDialog Builder class
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(inflater.inflate(R.layout.dialog_exit, null))
        // Add action buttons
                .setPositiveButton(R.string.dialog_positive, new ExitConfirmListener(this))
                .setNegativeButton(R.string.dialog_negative, new ExitCancelListener(this));
        // Only the positive button notifies the listener; the negative one calls the fragment's
        // dismiss().
        return builder.create();
    }
}
