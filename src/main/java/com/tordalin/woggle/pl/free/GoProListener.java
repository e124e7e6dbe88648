package com.tordalin.woggle.pl.free;

import android.support.v4.app.DialogFragment;

/**
 * Used to communicate between the go pro dialog and the menu
 */
public interface GoProListener
{
	void onGoProConfirmed(DialogFragment dialog);
}
