/*
 * A Dialog whose content comes from a layout resource. setContentView inflates the layout, binds
 * the dialog's View fields and click methods through FindView, and makes the window background
 * transparent. It then reads the root element's layout_width and layout_height from the same XML
 * and applies them to the window. The dialog registers itself with HandlerMgr when it is built and
 * unregisters in dismiss. The chained setters edit the same window attributes object, so a height
 * set before setContentView is replaced by the layout's height.
 */
package jo.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import droid.frame.activity.HandlerMgr;

import java.io.IOException;

import jo.android.findview.FindView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class JoDialog extends Dialog implements Handler.Callback {

    protected Activity context;
    private View customView;

    public JoDialog(Activity context) {
        super(context);
        this.context = context;
        HandlerMgr.add(this);
    }

    @Override
    public void setContentView(int layoutResID) {
		Window dlgwin = getWindow();
		LayoutInflater inflater = LayoutInflater.from(context);
		customView = inflater.inflate(layoutResID, null);
        setContentView(customView);

        // Uses the whole-tree binding, so every descendant of the inflated view can fill a field
        // of this dialog.
        FindView.bind(getCustomView(), this);
        dlgwin.setBackgroundDrawableResource(android.R.color.transparent);

        // Inflating with a null parent drops the root's layout params, so the root attributes are
        // read again from the raw XML.
        XmlPullParser parser = context.getResources().getXml(layoutResID);
        AttributeSet set = null;
        int eventType;
        while (true) {
            try {
                eventType = parser.next();
                // Takes the attributes of the first start tag, which is the root whatever its
                // type.
                if (eventType == XmlPullParser.START_TAG) {
                    set = Xml.asAttributeSet(parser);
                    break;
                } else if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        int[] valueAts = new int[]{
                android.R.attr.layout_width,// 0
                android.R.attr.layout_height// 1
        };

        TypedArray a = context.obtainStyledAttributes(set, valueAts);

		// getLayoutDimension returns -1 for match_parent, -2 for wrap_content, or a pixel size,
		// for example 900 for 300dp at density 3; a missing attribute gives WRAP_CONTENT.
		int layout_width = a.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT);
		int layout_height = a.getLayoutDimension(1, ViewGroup.LayoutParams.WRAP_CONTENT);
        a.recycle();

		set.getAttributeIntValue(android.R.attr.layout_width,ViewGroup.LayoutParams.WRAP_CONTENT);
		set.getAttributeIntValue(android.R.attr.layout_height, ViewGroup.LayoutParams.WRAP_CONTENT);

		WindowManager.LayoutParams wl = dlgwin.getAttributes();
		// A match_parent width becomes the full screen width in pixels, for example 1080, while
		// the height keeps the -1 or -2 constant or the pixel size as read.
		wl.width = layout_width == -1 ? context.getResources().getDisplayMetrics().widthPixels : layout_width;
		wl.height =  layout_height;
		// Clearing the decor padding lets the content reach the window edges.
		dlgwin.getDecorView().setPadding(0, 0, 0, 0);
	}

    public View getCustomView() {
        return customView;
    }

    public JoDialog setHeightPx(int pixel){
        getWindow().getAttributes().height = pixel;
        return this;
    }

    public JoDialog setBackgroundLight(){
        getWindow().getAttributes().dimAmount = 0;
        return this;
    }

    public JoDialog setLayoutGravity(int gravity){
        getWindow().setGravity(gravity);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        HandlerMgr.remove(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false reports the message as not consumed, so the Handler's own handleMessage
        // still runs.
        return false;
    }
}
