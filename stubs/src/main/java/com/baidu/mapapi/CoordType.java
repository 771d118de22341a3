// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): CoordType.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
