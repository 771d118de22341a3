// Stand-in for the QQ SDK (com.tencent.open.utils, not served by any registry): HttpUtils, here only for its
// nested exception types, which the app's BaseApiListener names.
package com.tencent.open.utils;

public class HttpUtils {

    public static class HttpStatusException extends Exception {
    }

    public static class NetworkUnavailableException extends Exception {
    }
}
