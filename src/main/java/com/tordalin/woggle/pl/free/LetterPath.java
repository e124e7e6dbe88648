package com.tordalin.woggle.pl.free;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The letters one drag picks. A letter is taken when it is not taken yet and, unless it is the
 * first, is a neighbour of the last one taken: the next or previous one in a row of words (width
 * 0), or across, down or diagonal on a board of the given width.
 */
class LetterPath
{
	final Button[] buttons;
	final boolean[] selected;
	private final int width;
	private final int clickedBackground;
	private final Rect[] bounds;
	// The letters' bounds together, where a drag of this path may start
	final Rect area = new Rect();
	final List<Integer> taken = new ArrayList<Integer>();
	// The pointer that draws this path where two players drag at once, or -1
	int pointerId = -1;

	// Finds the buttons letter_1.. in parent, one for each entry of selected
	LetterPath(View parent, boolean[] selected, int width, int clickedBackground) {
		this.selected = selected;
		this.width = width;
		this.clickedBackground = clickedBackground;
		buttons = new Button[selected.length];
		bounds = new Rect[selected.length];
		for(int i = 0; i < buttons.length; i++) {
			int id = parent.getResources().getIdentifier("letter_" + (i + 1), "id", parent.getContext().getPackageName());
			buttons[i] = (Button) parent.findViewById(id);
		}
	}

	// Hit rectangles in window coordinates, turned letters included; needs the views laid out
	void measure() {
		area.setEmpty();
		for(int i = 0; i < buttons.length; i++) {
			bounds[i] = new Rect();
			buttons[i].getGlobalVisibleRect(bounds[i]);
			area.union(bounds[i]);
		}
	}

	void touch(float x, float y) {
		for(int i = 0; i < buttons.length; i++) {
			if(bounds[i].contains((int) x, (int) y)) {
				if(!selected[i] && (taken.isEmpty() || isNeighbour(taken.get(taken.size() - 1), i))) {
					buttons[i].setBackgroundResource(clickedBackground);
					selected[i] = true;
					taken.add(i);
				}
				return;
			}
		}
	}

	private boolean isNeighbour(int a, int b) {
		if(width == 0) {
			return Math.abs(a - b) == 1;
		}
		return Math.abs(a / width - b / width) <= 1 && Math.abs(a % width - b % width) <= 1;
	}

	// The taken letters' texts in the order they were taken
	String word() {
		StringBuilder word = new StringBuilder();
		for(int i : taken) {
			word.append(buttons[i].getText());
		}
		return word.toString();
	}

	// Colours the taken letters and lets them go; a reset task brings back their background
	void finish(int background) {
		for(int i : taken) {
			buttons[i].setBackgroundResource(background);
		}
		taken.clear();
		Arrays.fill(selected, false);
		pointerId = -1;
	}

	/**
	 * Hands each pointer to the path in whose area it went down, so that two players drag at once.
	 * Returns the path whose pointer went up, or null.
	 */
	static LetterPath dispatch(MotionEvent event, LetterPath[] paths) {
		int action = event.getActionMasked();
		int index = event.getActionIndex();
		int id = event.getPointerId(index);
		LetterPath released = null;
		for(LetterPath path : paths) {
			if((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) && path.pointerId == -1
					&& path.area.contains((int) event.getX(index), (int) event.getY(index))) {
				path.pointerId = id;
			}
			int pointerIndex = path.pointerId == -1 ? -1 : event.findPointerIndex(path.pointerId);
			if(pointerIndex >= 0) {
				path.touch(event.getX(pointerIndex), event.getY(pointerIndex));
				if((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) && path.pointerId == id) {
					released = path;
				}
			}
		}
		return released;
	}
}
