/*
 * A text view that applies size and colour spans described by compact attribute strings, can
 * format numbers with grouping commas, and can draw a strike line. The span rules are stored from
 * XML. setupStyle reapplies them each time setText(String) replaces the text, since new text drops
 * the old spans. joFormat 1 formats the text with a DecimalFormat and getTextPlain strips the
 * commas off again; joFormat 2 is handled in onDraw.
 */
package jo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.DecimalFormat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.wellatix.jo_library.R;

import java.util.ArrayList;
import java.util.List;

import jo.android.util.DensityUtil;

public class JoTextView extends AppCompatTextView {
    /**
     * Comma-separated size rules: either a plain size for the rest of the text, or start_end#size
     * for a range.
     */
    private String joTextSize;
    private String joTextColor; // 类似#ff0000,3_4#0000ff
    private int joFormat = 0;  // 0 不格式化  1 三位数加个逗号  2 金额，删除线
    /**
     * Set only when joFormat is 1; its presence is what makes setText(String) format numbers.
     */
    private DecimalFormat decimalFormat;

    public JoTextView(Context context) {
        super(context);
    }

    public JoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleCustomAttrs(context, attrs);
    }

    public JoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleCustomAttrs(context, attrs);
    }

    private void handleCustomAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JoTextView);
        joFormat = typedArray.getInt(R.styleable.JoTextView_joFormat, 0);
        if (joFormat == 1) {
            // The pattern groups thousands and keeps up to two decimals: 1234567 becomes
            // 1,234,567, and through setText 1234.5 becomes 1,234.5.
            decimalFormat = new DecimalFormat(",###.##");
            if (getText() != null && !getText().toString().isEmpty()) {
                // Commas are stripped first so already formatted text parses; here the value must
                // be a whole number.
                String format = decimalFormat.format(Integer.valueOf(getText().toString().replace(",", "")));
                // super.setText skips this class's String overload, so setupStyle doesn't run
                // before the span attributes below are read.
                super.setText(format);
            }
        }
        joTextSize = typedArray.getString(R.styleable.JoTextView_joTextSize);
        joTextColor = typedArray.getString(R.styleable.JoTextView_joTextColor);
        setupStyle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Format 2 draws a 3-pixel grey line across the full width at half the height, acting as a
        // strike-through.
        if (joFormat == 2) {
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#999999"));
            paint.setStrokeWidth(3);
            canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
        }
    }

    private void setupStyle() {
        // Size rules are skipped for empty text; the colour rules below are not.
        if (joTextSize != null && length() > 0) {
            System.out.println("#######" + joTextSize);
            String[] textSizes = joTextSize.split(",");
            int start = 0, end = 0;
            for (int i = 0; i < textSizes.length; i++) {
                String[] sizePairs = textSizes[i].split("#");
                // A bare size covers from the previous range's end to the end of the text. For
                // example, "0_2#18sp,14sp" sets characters 0 to 1 at 18sp and the rest at 14sp.
                if (sizePairs.length == 1) { // 大小 18sp
                    setTextSize(end, getText().length(), sizePairs[0]);
                    end = getText().length();
                } else { // 某个范围的大小  0_1#18sp
                    String[] ranges = sizePairs[0].split("_");
                    if (ranges.length == 1) {
                        throw new RuntimeException("joTextSize表达式错误,#之前必须有两个下标,用_分割 " + textSizes[i]);
                    }
                    start = Integer.valueOf(ranges[0]);
                    end = Integer.valueOf(ranges[1]);

                    // 处理倒数的情况
                    if (start < 0) {
                        start = start + getText().length();
                    }
                    if (end <= 0) {
                        end = end + getText().length();
                    }
                    setTextSize(start, end, sizePairs[1]);
                }
            }
        }
        if (joTextColor != null) {
            String[] textColors = joTextColor.split(",");
            int start = 0, end = 0;
            for (int i = 0; i < textColors.length; i++) {
                String[] sizePairs = textColors[i].split("#");
                // Splitting "#ff0000" on "#" gives an empty first part, so a leading # also counts
                // as a bare colour. With the field's example "#ff0000,3_4#0000ff", the whole text
                // turns red and then characters 3 to 4 turn blue.
                if (sizePairs.length == 1 || sizePairs[0].equals("")) { // #ff0000
                    setTextColor(end, getText().length(), sizePairs.length == 1 ? sizePairs[0] : sizePairs[1]);
                    end = getText().length();
                } else { // 某个范围的颜色  0_1#ff0000
                    String[] ranges = sizePairs[0].split("_");
                    if (ranges.length == 1) {
                        throw new RuntimeException("JoTextColor颜色表达式错误,#之前必须有两个下标,用_分割 " + sizePairs);
                    }
                    start = Integer.valueOf(ranges[0]);
                    end = Integer.valueOf(ranges[1]);
                    if (start < 0) {
                        start = start + getText().length();
                    }
                    if (end <= 0) {
                        end = end + getText().length();
                    }
                    setTextColor(start, end, sizePairs[1]);
                }
            }
        }
    }

    /**
     * Wraps the current text, keeping spans from earlier rules. Passing a CharSequence calls
     * TextView.setText(CharSequence), not the String overload, so setupStyle isn't re-entered.
     */
    private void setTextColor(int start, int end, String color) {
        String newColor = color;
        // A missing # is added so Color.parseColor accepts bare hex such as ff0000.
        if (!newColor.startsWith("#")) {
            newColor = "#" + newColor;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(getText());
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor(newColor)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(ssb);
    }

    private void setTextSize(int start, int end, String size) {
        if (size.startsWith("#")) {
            size = size.substring(1);
        }
        int px = 0;
        // Values containing sp go through DensityUtil.sp2px. Anything else has dip or dp removed
        // and goes through DensityUtil.dp2px, and AbsoluteSizeSpan uses the result as pixels.
        if (size.contains("sp")) {
            px = DensityUtil.sp2px(Float.valueOf(size.replace("sp", "")));
        } else {
            px = DensityUtil.dp2px(Float.valueOf(size.replace("dip", "").replace("dp", "")));
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(getText());
        ssb.setSpan(new AbsoluteSizeSpan(px), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(ssb);
    }

    //////////////////////////////////// public begin //////////////////

    public CharSequence getLineText(int line) {
        List<CharSequence> alText = new ArrayList<>();
        // getLineCount is 0 before layout, so a view not yet laid out returns an empty string.
        int num = getLineCount();//获取文本行数
        for (int i = 0; i < num; i++) {
            int st = getLayout().getLineStart(i);
            int et = getLayout().getLineEnd(i);
            alText.add(getText().subSequence(st, et));
        }
        // Line indexes past the last line give an empty string rather than an exception.
        if (line >= alText.size()) {
            return "";
        }
        return alText.get(line);
    }

    public void setText(String text) {
        // Empty text skips formatting; other text is parsed as a double after its commas are
        // stripped.
        if (decimalFormat != null && !text.isEmpty()) {
            text = decimalFormat.format(Double.valueOf(text.replace(",", "")));
        }
        super.setText(text);
        // Reapplies the size and colour rules, since the new text carries no spans.
        setupStyle();
    }

    public String getTextPlain() {
        // Reverses the grouping: "1,234.5" gives "1234.5".
        return getText().toString().replace(",", "");
    }

    //////////////////////////////////// public end //////////////////
}
