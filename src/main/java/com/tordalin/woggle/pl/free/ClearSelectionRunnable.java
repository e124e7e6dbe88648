package com.tordalin.woggle.pl.free;

class ClearSelectionRunnable implements Runnable
{
	final MenuActivity activity;

	ClearSelectionRunnable(MenuActivity m)
	{
		activity = m;
	}

	@Override
	public void run() {
		// Letters not selected go back to the default background
		for (int i = 0; i <= 32; i++)
		{
			if (!activity.selectedFlags[i])
			{
				activity.gameButtons[i].setBackgroundResource(R.drawable.button_default_small);
			}
		}
	}
}
