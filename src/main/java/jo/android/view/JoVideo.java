/*
 * A JzvdStd video player whose start, pause, replay and full-screen button icons can be replaced
 * through XML attributes. When an attribute is missing it falls back to the library's own
 * drawables. updateStartImage and setScreenNormal pick the icon to show from the player state.
 * gotoTinyScreen moves the playing view out of its layout into a small window over the activity.
 */
package jo.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellatix.jo_library.R;

import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

public class JoVideo extends JzvdStd {
    /**
     * Resource ids from the attributes; 0 means not set. The one-argument constructor leaves all
     * four at 0, so the library icons are used.
     */
    private int startButtonImage,
            pauseButtonImage, replayButtonImage, fullScreenButtonImage;

    public JoVideo(Context context) {
        super(context);
    }

    public JoVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStyle(context, attrs);
    }

    public void setStyle(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JoVideo);
        startButtonImage = typedArray.getResourceId(R.styleable.JoVideo_start_button_image, 0);
        pauseButtonImage = typedArray.getResourceId(R.styleable.JoVideo_pause_button_image, 0);
        replayButtonImage = typedArray.getResourceId(R.styleable.JoVideo_replay_button_image, 0);
        fullScreenButtonImage = typedArray.getResourceId(R.styleable.JoVideo_full_screen_button_image, 0);
        typedArray.recycle();
    }

    @Override
    public void updateStartImage() {
        // Playing shows the pause icon; error hides the button but keeps its space; completion
        // shows the replay icon and label; every other state shows the play icon.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            if (pauseButtonImage != 0) {
                startButton.setImageResource(pauseButtonImage);
            } else {
                startButton.setImageResource(cn.jzvd.R.drawable.jz_click_pause_selector);
            }
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(VISIBLE);
            if (replayButtonImage != 0) {
                startButton.setImageResource(replayButtonImage);
                // With a custom replay image, the replay label stays visible but empty.
                replayTextView.setText("");
            } else {
                startButton.setImageResource(cn.jzvd.R.drawable.jz_click_replay_selector);
            }

            replayTextView.setVisibility(VISIBLE);
        } else {
            if (startButtonImage != 0) {
                startButton.setImageResource(startButtonImage);
            } else {
                startButton.setImageResource(cn.jzvd.R.drawable.jz_click_play_selector);
            }
            replayTextView.setVisibility(GONE);
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Runs after super, so the chosen icon is the one left in place.
        if (fullScreenButtonImage != 0) {
            fullscreenButton.setImageResource(fullScreenButtonImage);
        } else {
            fullscreenButton.setImageResource(cn.jzvd.R.drawable.jz_enlarge);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    //////////////////////////////////// public begin //////////////////

    public void gotoTinyScreen() {
        Log.i(TAG, "startWindowTiny " + " [" + this.hashCode() + "] ");
        // Normal, error and auto-complete states return at once; only other states move to the
        // tiny window.
        if (state == STATE_NORMAL || state == STATE_ERROR || state == STATE_AUTO_COMPLETE) return;
        ViewGroup vg = (ViewGroup) getParent();

        // Context, layout params, index and size are recorded from the current parent before the
        // view is removed from it.
        jzvdContext = vg.getContext();
        blockLayoutParams = this.getLayoutParams();
        blockIndex = vg.indexOfChild(this);
        blockWidth = this.getWidth();
        blockHeight = this.getHeight();

        {
            vg.removeView(this);
            cloneAJzvd(vg);
            // The old parent is added to CONTAINER_LIST after the view has left it.
            CONTAINER_LIST.add(vg);
            vg = (ViewGroup) (JZUtils.scanForActivity(this.getContext()).getWindow().getDecorView());

            // The tiny window is 400 by 400 pixels, placed in the bottom-right corner of the
            // activity's decor view.
            FrameLayout.LayoutParams lpParent = new FrameLayout.LayoutParams(400, 400);
            // 将窗口移动到右下角
            lpParent.gravity = (Gravity.BOTTOM | Gravity.RIGHT);
            vg.addView(this, lpParent);
        }

        setScreenTiny();
    }

    //////////////////////////////////// public end //////////////////
}
