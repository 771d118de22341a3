// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): MapStatusUpdate, a change of
// map status made by MapStatusUpdateFactory.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
