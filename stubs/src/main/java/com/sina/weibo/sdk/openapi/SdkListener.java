// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the real SDK loads native libraries a JVM cannot load):
// SdkListener, the result of IWBAPI.registerApp.
package com.sina.weibo.sdk.openapi;

public interface SdkListener {
    void onInitSuccess();

    void onInitFailure(Exception e);
}
