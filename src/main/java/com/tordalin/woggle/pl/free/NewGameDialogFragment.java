package com.tordalin.woggle.pl.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;

/**
 * New game confirmation dialog
 */

public class NewGameDialogFragment extends DialogFragment
{
    /**
     * Set in onAttach from the hosting activity; the button listeners read it when clicked.
     */
    NewGameDialogListener listener;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // Fails at attach time if the activity does not implement NewGameDialogListener, rather
        // than later on a button click.
        try
        {
            listener = (NewGameDialogListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement NewGameDialogListener");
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
        builder.setView(inflater.inflate(R.layout.dialog_new_game, null))
                // Add action buttons
                .setPositiveButton(R.string.dialog_positive, new NewGameConfirmListener(this))
                .setNegativeButton(R.string.dialog_negative, new NewGameCancelListener(this));
        // Only the positive button notifies the listener; the negative one calls the fragment's
        // dismiss().
        return builder.create();
    }
}
