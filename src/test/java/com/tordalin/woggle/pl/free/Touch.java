package com.tordalin.woggle.pl.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Drags a finger across views as a player would, through the activity's onTouchEvent.
 */
class Touch
{
	// Opens the activity as Android does, its window in focus
	static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
	}

	// The activity that the given one started, opened in its turn
	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
		return open(type, intent);
	}

	// Hands the finished activity's result back to the one that started it, as Android does
	static void back(Activity from, Activity to) {
		shadowOf(to).receiveResult(new Intent(to, from.getClass()), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	// The dialog shown last, once its posted show has run
	static android.app.AlertDialog dialog() {
		idle(0);
		return (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
	}

	// Clicks a button of the dialog shown last, and lets the click run; returns the dialog
	static android.app.AlertDialog click(int button) {
		android.app.AlertDialog dialog = dialog();
		dialog.getButton(button).performClick();
		idle(0);
		return dialog;
	}

	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static int[] centre(View view) {
		Rect r = new Rect();
		view.getGlobalVisibleRect(r);
		return new int[] {r.centerX(), r.centerY()};
	}

	static void send(Activity activity, int action, int[] point) {
		long t = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(t, t, action, point[0], point[1], 0);
		activity.onTouchEvent(event);
		event.recycle();
	}

	// Down on the first view, moves across the others, up on the last; then the posted tasks run
	static void drag(Activity activity, View... views) {
		send(activity, MotionEvent.ACTION_DOWN, centre(views[0]));
		for(View view : views) {
			send(activity, MotionEvent.ACTION_MOVE, centre(view));
		}
		send(activity, MotionEvent.ACTION_UP, centre(views[views.length - 1]));
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
