// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry; the real view draws with a
// native renderer): MapView is a plain View holding its BaiduMap. A click on it is reported to the map's
// OnMapClickListener as a tap at the current centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap();
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        super(context);
        setClickable(true);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (map.onMapClickListener != null) {
            MapStatus status = map.getMapStatus();
            map.onMapClickListener.onMapClick(status != null ? status.target : null);
            return true;
        }
        return handled;
    }
}
