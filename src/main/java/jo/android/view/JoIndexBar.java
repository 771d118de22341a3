package jo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter index (A–Z by default, from R.array.index_bar_array). Touching or sliding over
 * it reports the letter under the finger; setSelectChar highlights a letter.
 * Uses this package's own R (styleable IndexBar), not the jo_library one.
 */
public class JoIndexBar extends View {
    private CharSequence[] textArray;
    private int bgColorNormal, bgColorPressed, textColorNormal, textColorPressed;
    private float textSizeNormal, textSizePressed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectIndex = -1;
    private int touchIndex = -1;
    private boolean touched;
    private OnIndexLetterChangedListener onIndexLetterChangedListener;

    public JoIndexBar(Context context) {
        super(context);
        init(context, null);
    }

    public JoIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public JoIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndexBar);
        bgColorNormal = typedArray.getColor(R.styleable.IndexBar_bg_color_normal, Color.TRANSPARENT);
        bgColorPressed = typedArray.getColor(R.styleable.IndexBar_bg_color_pressed, Color.TRANSPARENT);
        textColorNormal = typedArray.getColor(R.styleable.IndexBar_text_color_normal, Color.GRAY);
        textColorPressed = typedArray.getColor(R.styleable.IndexBar_text_color_pressed, Color.BLACK);
        textSizeNormal = typedArray.getDimension(R.styleable.IndexBar_text_size_normal,
                getResources().getDimension(R.dimen.ib_text_size_normal_default));
        textSizePressed = typedArray.getDimension(R.styleable.IndexBar_text_size_pressed,
                getResources().getDimension(R.dimen.ib_text_size_pressed_default));
        typedArray.recycle();
        textArray = getResources().getTextArray(R.array.index_bar_array);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextArray(CharSequence[] textArray) {
        this.textArray = textArray;
        selectIndex = -1;
        requestLayout();
        invalidate();
    }

    /**
     * Highlights the entry equal to text. A text not in the bar (or null) clears the highlight.
     */
    public void setSelectChar(CharSequence text) {
        int index = -1;
        if (text != null) {
            for (int i = 0; i < textArray.length; i++) {
                if (textArray[i].toString().equals(text.toString())) {
                    index = i;
                    break;
                }
            }
        }
        if (index != selectIndex) {
            selectIndex = index;
            invalidate();
        }
    }

    public void setOnIndexLetterChangedListener(OnIndexLetterChangedListener listener) {
        this.onIndexLetterChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content width fits the widest entry at the larger text size.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            paint.setTextSize(Math.max(textSizeNormal, textSizePressed));
            float maxWidth = 0;
            for (CharSequence text : textArray) {
                maxWidth = Math.max(maxWidth, paint.measureText(text.toString()));
            }
            int width = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(resolveSize(width, widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private float getItemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) textArray.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(touched ? bgColorPressed : bgColorNormal);
        if (textArray.length == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < textArray.length; i++) {
            boolean selected = i == selectIndex;
            paint.setColor(selected ? textColorPressed : textColorNormal);
            paint.setTextSize(selected ? textSizePressed : textSizeNormal);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Baseline that centres the text vertically in its slot.
            float baseline = getPaddingTop() + itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(textArray[i].toString(), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touched = true;
                touchIndex = -1;
                if (onIndexLetterChangedListener != null) {
                    onIndexLetterChangedListener.onTouched(true);
                }
                // falls through: the letter under the finger is reported on down too
            case MotionEvent.ACTION_MOVE:
                if (textArray.length > 0) {
                    int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
                    index = Math.max(0, Math.min(textArray.length - 1, index));
                    // Only a change of letter is reported while sliding.
                    if (index != touchIndex) {
                        touchIndex = index;
                        if (onIndexLetterChangedListener != null) {
                            onIndexLetterChangedListener.onLetterChanged(textArray[index], index, event.getY());
                        }
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = false;
                touchIndex = -1;
                if (onIndexLetterChangedListener != null) {
                    onIndexLetterChangedListener.onTouched(false);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnIndexLetterChangedListener {
        /**
         * true when a finger goes down on the bar, false when it is lifted or the touch is
         * cancelled.
         */
        void onTouched(boolean touched);

        /**
         * The entry under the finger, its index in the bar and the touch y in pixels.
         */
        void onLetterChanged(CharSequence letter, int index, float y);
    }
}
