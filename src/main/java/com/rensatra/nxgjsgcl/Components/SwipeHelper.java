package com.rensatra.nxgjsgcl.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatra.nxgjsgcl.Adapter.MarketWatchSymbolAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe a row of the watch list to the left to uncover the buttons that
 * {@link #instantiateUnderlayButton} gives it, drawn under the row. A tap on a button runs its
 * listener with the row's position; a touch anywhere else closes the row. Rows can also be
 * dragged up and down after a long press (the subclass's onMove reorders them). It attaches
 * itself to the RecyclerView it is given.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {
    private static final int BUTTON_WIDTH_DP = 80;

    private final RecyclerView recyclerView;
    private final MarketWatchSymbolAdapter adapter;
    private final ItemTouchHelper itemTouchHelper;
    private final float buttonWidth;
    private final int touchSlop;

    /** The row that stays open (null when none is), its position when it was swiped, its buttons. */
    private RecyclerView.ViewHolder swipedHolder;
    private int swipedPos = -1;
    private List<UnderlayButton> buttons = new ArrayList<>();

    /** The button under the finger since ACTION_DOWN, or -1. */
    private int pressedButton = -1;
    private float downX;
    private float downY;

    public SwipeHelper(Context context, RecyclerView recyclerView, MarketWatchSymbolAdapter adapter) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.buttonWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BUTTON_WIDTH_DP,
                context.getResources().getDisplayMetrics());
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Added before the ItemTouchHelper's own listener, so that a tap on a button or the touch
        // that closes an open row reaches this one first.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return onInterceptTouch(e);
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                onTouch(e);
            }
        });
        itemTouchHelper = new ItemTouchHelper(this);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder,
                                                   List<UnderlayButton> underlayButtons);

    private List<UnderlayButton> buttonsFor(RecyclerView.ViewHolder viewHolder) {
        List<UnderlayButton> list = new ArrayList<>();
        instantiateUnderlayButton(viewHolder, list);
        return list;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        buttons = buttonsFor(viewHolder);
        swipedHolder = viewHolder;
        swipedPos = pos;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The ItemTouchHelper puts a row back when its view leaves the list (a scroll or a refill
        // of the adapter); the open row is then closed.
        if (viewHolder == swipedHolder) {
            swipedHolder = null;
            swipedPos = -1;
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        float translationX = dX;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            View itemView = viewHolder.itemView;
            List<UnderlayButton> rowButtons = viewHolder == swipedHolder ? buttons : buttonsFor(viewHolder);
            // The row moves at most as far as its buttons are wide.
            translationX = dX * rowButtons.size() * buttonWidth / itemView.getWidth();
            drawButtons(c, itemView, rowButtons, translationX);
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> rowButtons, float translationX) {
        if (rowButtons.isEmpty()) {
            return;
        }
        float width = -translationX / rowButtons.size();
        float left = itemView.getRight() + translationX;
        for (UnderlayButton button : rowButtons) {
            button.onDraw(c, new RectF(left, itemView.getTop(), left + width, itemView.getBottom()));
            left += width;
        }
    }

    /**
     * While a row is open, the list hands this helper every new touch: a touch on one of its
     * buttons is followed until it lifts, any other touch closes the row and goes no further.
     */
    private boolean onInterceptTouch(MotionEvent e) {
        if (swipedHolder == null || e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        downX = e.getX();
        downY = e.getY();
        pressedButton = buttonAt(swipedHolder.itemView, downX, downY);
        if (pressedButton < 0) {
            recoverSwipedItem();
        }
        return true;
    }

    /** The rest of a touch that began on a button: lifting it on the same button taps it. */
    private void onTouch(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(e.getX() - downX) > touchSlop || Math.abs(e.getY() - downY) > touchSlop) {
                    pressedButton = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
                RecyclerView.ViewHolder holder = swipedHolder;
                int index = pressedButton;
                pressedButton = -1;
                if (holder != null && index >= 0 && index == buttonAt(holder.itemView, e.getX(), e.getY())) {
                    int pos = rowPosition();
                    UnderlayButton button = buttons.get(index);
                    recoverSwipedItem();
                    button.onClick(pos);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pressedButton = -1;
                break;
            default:
                break;
        }
    }

    /** The index of the button of the open row at (x, y), or -1. */
    private int buttonAt(View itemView, float x, float y) {
        float start = itemView.getRight() - buttons.size() * buttonWidth;
        if (buttons.isEmpty() || y < itemView.getTop() || y > itemView.getBottom()
                || x < start || x > itemView.getRight()) {
            return -1;
        }
        return Math.min(buttons.size() - 1, (int) ((x - start) / buttonWidth));
    }

    /** Closes the open row: the ItemTouchHelper drops its swiped state and the row is rebound. */
    private void recoverSwipedItem() {
        int pos = rowPosition();
        swipedHolder = null;
        swipedPos = -1;
        buttons = new ArrayList<>();
        itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        if (pos >= 0 && pos < adapter.getItemCount()) {
            adapter.notifyItemChanged(pos);
        }
    }

    /** The open row's position now, or where it was swiped while the list is being laid out anew. */
    private int rowPosition() {
        int pos = swipedHolder == null ? RecyclerView.NO_POSITION : swipedHolder.getAdapterPosition();
        return pos != RecyclerView.NO_POSITION ? pos : swipedPos;
    }

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    /** A button under a swiped row: a coloured box with its image, or its text when it has none. */
    public static class UnderlayButton {
        private final Context context;
        private final String text;
        private final int imageResId;
        private final int color;
        private final UnderlayButtonClickListener clickListener;

        public UnderlayButton(Context context, String text, int imageResId, int color,
                              UnderlayButtonClickListener clickListener) {
            this.context = context;
            this.text = text;
            this.imageResId = imageResId;
            this.color = color;
            this.clickListener = clickListener;
        }

        void onClick(int pos) {
            clickListener.onClick(pos);
        }

        void onDraw(Canvas c, RectF rect) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            c.drawRect(rect, paint);

            Drawable image = imageResId != 0 ? ContextCompat.getDrawable(context, imageResId) : null;
            if (image != null) {
                int size = (int) Math.min(Math.min(rect.width(), rect.height()) / 2,
                        Math.max(image.getIntrinsicWidth(), image.getIntrinsicHeight()));
                int left = (int) (rect.centerX() - size / 2f);
                int top = (int) (rect.centerY() - size / 2f);
                image.setBounds(left, top, left + size, top + size);
                image.draw(c);
                return;
            }
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    context.getResources().getDisplayMetrics()));
            float y = rect.centerY() - (paint.descent() + paint.ascent()) / 2;
            c.drawText(text, rect.centerX(), y, paint);
        }
    }
}
