// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): a plain
// FrameLayout; the app's own indicator adapter fills it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
