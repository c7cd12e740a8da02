/*
 * Stand-in for the paged text reader view: shows the book a page at a time (pages cut at a fixed
 * length), a tap on the right half turns forward and on the left half back, and every page shown
 * after the first is reported to the page listener.
 */
package com.nurmemet.readbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.nurmemet.readbook.listener.PageChangeListener;
import com.nurmemet.readbook.reader.BookReader;

public class NurReaderView extends TextView {
    public static final int PAGE_LENGTH = 600;
    private String text = "";
    private int page;
    private PageChangeListener listener;

    public NurReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReader(BookReader reader) {
        String book = reader.getContent();
        text = book == null ? "" : book;
        page = 0;
        setText(text.substring(0, Math.min(PAGE_LENGTH, text.length())));
    }

    public void setmPageChangeListeners(PageChangeListener listener) {
        this.listener = listener;
    }

    private int pageCount() {
        return Math.max(1, (text.length() + PAGE_LENGTH - 1) / PAGE_LENGTH);
    }

    private void showPage(int index) {
        if (index < 0 || index >= pageCount() || index == page) {
            return;
        }
        page = index;
        setText(text.substring(page * PAGE_LENGTH, Math.min((page + 1) * PAGE_LENGTH, text.length())));
        if (listener != null) {
            listener.onChange(page + 1, pageCount(), (page + 1) / (float) pageCount());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showPage(event.getX() > getWidth() / 2f ? page + 1 : page - 1);
        }
        return true;
    }
}
