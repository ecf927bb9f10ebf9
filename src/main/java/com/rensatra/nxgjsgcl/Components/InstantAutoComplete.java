package com.rensatra.nxgjsgcl.Components;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An AutoCompleteTextView used as an account chooser: it lists its choices as soon as it gains
 * focus or is tapped, even while its text is empty, and typing still narrows the list.
 */
public class InstantAutoComplete extends AppCompatAutoCompleteTextView {

    public InstantAutoComplete(Context context) {
        super(context);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoComplete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            showChoices();
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        showChoices();
        return handled;
    }

    /** Clears the filter so that every choice shows, whatever the text, and opens the drop-down. */
    private void showChoices() {
        if (getAdapter() == null || getWindowVisibility() != VISIBLE || isPopupShowing()) {
            return;
        }
        performFiltering("", 0);
        showDropDown();
    }
}
