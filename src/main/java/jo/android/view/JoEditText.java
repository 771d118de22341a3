/*
 * An EditText that can format integer input with thousands separators and react to taps on its
 * right compound drawable. The joFormat attribute, read once when inflated from XML, decides
 * whether a JoTextWatcher is attached. That watcher rewrites the text on each change, detaching
 * itself around its own edits. addTextChangedListener is overridden to drop that watcher first, so
 * a caller who adds another watcher loses the comma formatting. getTextPlain returns the number
 * without commas.
 */
package jo.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;

import com.wellatix.jo_library.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class JoEditText extends AppCompatEditText {
    /**
     * One touch listener per position, created on first request and reused afterwards.
     */
    private Map<Integer, OnTouchListenerExt> clickMap = new HashMap<>();
    /**
     * Set only when joFormat is 1; null otherwise.
     */
    public JoTextWatcher defaultTextWatcher;

    public JoEditText(Context context) {
        // Built in code with only a Context, the view skips init, so no formatting watcher is
        // attached.
        super(context);
    }

    public JoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public JoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JoTextView);
        // Any value other than 1, including the default 0, leaves the text unformatted.
        int format = typedArray.getInt(R.styleable.JoTextView_joFormat, 0);
        typedArray.recycle();
        if (format == 1) {//加入千分位逗号分隔
            //千分位监听
            defaultTextWatcher = new JoTextWatcher();
            addTextChangedListener(defaultTextWatcher);
        }
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // Runs before every add, including the watcher's own re-adds in onTextChanged, so removing
        // defaultTextWatcher here and adding it back keeps a single copy attached.
        removeTextChangedListener(defaultTextWatcher);
        super.addTextChangedListener(watcher);
    }

    //position 0左 1上 2右 3下
    public void setDrawableClickListener(int position, OnClickListener listener) {
        // Returns without registering anything when there is no right drawable, whatever position
        // is asked for. A view holds one OnTouchListener, so the latest call replaces the earlier
        // one.
        final Drawable drawableRight = getCompoundDrawables()[2];
        if (drawableRight == null) {
            return;
        }
        if (clickMap.get(position) == null) {
            clickMap.put(position, new OnTouchListenerExt(position, listener));
        }
        setOnTouchListener(clickMap.get(position));
    }


    @SuppressLint("ClickableViewAccessibility")
    private class OnTouchListenerExt implements OnTouchListener {
        private int position;
        private OnClickListener clickListener;

        public OnTouchListenerExt(int position, OnClickListener clickListener) {
            this.position = position;
            this.clickListener = clickListener;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Only position 2, the right drawable, is handled; other positions return false
                // and leave the touch to the view.
                final int index = position;
                //根据index判断
                if (index == 2) {
                    if (getCompoundDrawables()[index] != null) {
                        // With width 500, right padding 20 and a 48 px drawable, a tap counts for
                        // x from 432 to 480.
                        boolean touchable = event.getX() >= (getWidth() - getPaddingRight() -
                                getCompoundDrawables()[index].getBounds().width())
                                && (event.getX() <= (getWidth() - getPaddingRight()));
                        if (touchable) {
                            //处理点击图片之后的事件
                            clickListener.onClick(null);
                            // The listener receives null as its view argument. Returning true
                            // keeps this down event from the view's own touch handling.
                            return true;
                        }
                    }
                }
            }

            return false;
        }

    }

    public String getTextPlain() {
        // Strips every comma, so "1,234,567" becomes "1234567".
        return getText().toString().replace(",", "");
    }

    public class JoTextWatcher implements TextWatcher {
        /**
         * The ",###" pattern groups digits in threes, so 1234567 formats as "1,234,567".
         */
        private String format = ",###";
        private DecimalFormat decimalFormat = new DecimalFormat(format);
        private String beforeTextStr;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Kept so onTextChanged can see which characters a deletion removed.
            beforeTextStr = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An emptied field is left alone, not formatted.
            if (s.toString().length() == 0) return;
            if (count == 0) {
                //删除,,号作处理
                String del = beforeTextStr.subSequence(start, start + before).toString();
                if (del.equals(",")) {
                    String remaining = s.toString().substring(0, start) + s.toString().substring(start + before);
                    getText().delete(start - 1, start);
                    return;
                }
            } else {
                //键盘输入小数点作处理
                String delText = s.toString();
                // Any insertion while the text holds a dot removes the characters just inserted,
                // so the field stays an integer.
                if (delText.contains(".")) {
                    getText().delete(start, start + (count));
                    return;
                }
            }
            // Detached while setText rewrites the field, or the rewrite would call this method
            // again.
            removeTextChangedListener(this);
            // After commas are removed, the text must parse as a long; anything else is left
            // unformatted.
            String ru;
            try {
                ru = decimalFormat.format(Long.valueOf(s.toString().replace(",", "")));
            } catch (NumberFormatException e) {
                // The watcher is re-attached before leaving so later edits are still formatted; a
                // value past the long range also ends here.
                addTextChangedListener(this);
                return;
            }
            int cursorStart = getSelectionStart();
            int cursorEnd = getSelectionEnd();
            // Only growth moves the cursor: typing 4 after "123" gives "1234" and then "1,234", so
            // increase is 1 and a cursor at 4 moves to 5.
            int increase = ru.length() - s.toString().length();
            if (increase > 0) {
                cursorStart += increase;
                cursorEnd += increase;
            }
            setText(ru);
            // Clamped because the cursor was measured on the old text and can lie past the end of
            // the new one.
            cursorStart = cursorStart > ru.length() ? ru.length() : cursorStart;
            cursorEnd = cursorEnd > ru.length() ? ru.length() : cursorEnd;
            setSelection(cursorStart, cursorEnd);// 设置调整后的光标位置
            addTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Replaces only the end slot of the relative drawables and keeps start, top and bottom; a
     * resource id of 0 clears the end drawable.
     */
    public void setDrawableRight(@DrawableRes int drawableRes){
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable addDrawable = null;
        if (drawableRes != 0){
            addDrawable = getResources().getDrawable(drawableRes,null);
        }
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0],drawables[1],addDrawable,drawables[3]);
    }
}
