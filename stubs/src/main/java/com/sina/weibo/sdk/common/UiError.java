// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the real SDK loads native libraries a JVM cannot load):
// UiError, the error passed to WbAuthListener / WbShareCallback.
package com.sina.weibo.sdk.common;

public class UiError {
    public String errorMessage;
}
