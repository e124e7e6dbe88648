package com.tordalin.woggle.pl.free;

import android.support.v4.app.DialogFragment;

/**
 * Used to communicate between the rate the page dialog and various activities
 */


public interface RateAppDialogListener
{
    /**
     * Implemented by the host activity; the fragment casts to it in onAttach.
     */
    public void onRateAppConfirmed(DialogFragment dialog);
}
