// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): MapPoi, a point of interest
// tapped on the map (type only; this map has none).
package com.baidu.mapapi.map;

public class MapPoi {
}
