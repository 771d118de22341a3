// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the real SDK loads native libraries a JVM cannot load):
// WeiboMultiMessage, a share message.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
}
