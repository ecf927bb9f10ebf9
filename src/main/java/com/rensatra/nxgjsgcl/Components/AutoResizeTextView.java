package com.rensatra.nxgjsgcl.Components;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shrinks its text size until the text fits its width: each line of the text
 * stays on one line (or within maxLines when that is set), down to a smallest size. The size
 * given in XML or by setTextSize is the largest one it uses.
 */
public class AutoResizeTextView extends AppCompatTextView {
    private static final float MIN_TEXT_SIZE_SP = 6f;
    private static final float STEP_PX = 0.5f;

    private float maxTextSize;
    private float minTextSize;
    private boolean ready;

    public AutoResizeTextView(Context context) {
        super(context);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        ready = true;
        fitText();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (ready) {
            maxTextSize = getTextSize();
            fitText();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (ready) {
            fitText();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            fitText();
        }
    }

    /** Sets the largest size, from maxTextSize down, at which the text fits the width. */
    private void fitText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        CharSequence text = getText();
        if (!ready || width <= 0 || text == null || text.length() == 0) {
            return;
        }
        int maxLines = getMaxLines();
        int lines = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                lines++;
            }
        }
        if (maxLines > 0 && maxLines != Integer.MAX_VALUE) {
            lines = Math.max(lines, maxLines);
        }
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        while (size > minTextSize && lineCount(text, paint, size, width) > lines) {
            size = Math.max(minTextSize, size - STEP_PX);
        }
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @SuppressWarnings("deprecation")
    private static int lineCount(CharSequence text, TextPaint paint, float size, int width) {
        paint.setTextSize(size);
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
                .getLineCount();
    }
}
