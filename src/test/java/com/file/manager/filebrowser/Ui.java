/*
 * Simulates touches on RecyclerView rows. row() scrolls to a position and, if the list was never
 * laid out, forces a 1080 by 4000 layout so a view holder exists. tap() and longPress() send a
 * down and an up at the row's centre through the list, idling after each.
 */
package com.file.manager.filebrowser;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A user's fingers in tests: taps and long presses on list rows.
 */
final class Ui {
    private Ui() {
    }

    static void layout(View view) {
        // Exact specs fix the size whatever the parent, giving rows room to bind.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.idle(100);
        if (list.getWidth() == 0) {
            layout(list);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void touch(RecyclerView list, View row, int action, long down) {
        // Down and up share one downTime so the list sees a single gesture.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        long down = SystemClock.uptimeMillis();
        touch(list, row, MotionEvent.ACTION_DOWN, down);
        touch(list, row, MotionEvent.ACTION_UP, down);
        Host.idle(300);
    }

    static void longPress(RecyclerView list, int position) {
        View row = row(list, position);
        long down = SystemClock.uptimeMillis();
        touch(list, row, MotionEvent.ACTION_DOWN, down);
        // Holding 800 ms outlasts the default long-press timeout, so the row gets a long press
        // instead of a tap.
        Host.idle(800);
        touch(list, row, MotionEvent.ACTION_UP, down);
        Host.idle(300);
    }
}
