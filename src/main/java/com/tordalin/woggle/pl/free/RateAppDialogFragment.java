package com.tordalin.woggle.pl.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;

/**
 * Rate app dialog.
 */

public class RateAppDialogFragment extends DialogFragment
{
    /**
     * Set in onAttach from the hosting activity; the button listeners read it when clicked.
     */
    RateAppDialogListener listener;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // Fails at attach time if the activity does not implement RateAppDialogListener, rather
        // than later on a button click.
        try
        {
            listener = (RateAppDialogListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement RateAppDialogListener");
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
        builder.setView(inflater.inflate(R.layout.dialog_rate_app, null))
        // Add action buttons
                .setPositiveButton(R.string.dialog_rate, new RateAppConfirmListener(this))
                .setNegativeButton(R.string.dialog_later, new RateAppLaterListener(this));
        // Only the positive button notifies the listener; the negative one calls the fragment's
        // dismiss().
        return builder.create();
    }
}
