// Stand-in for the Weibo SDK (com.sina.weibo.sdk; the real SDK loads native libraries a JVM cannot load):
// TextObject, the text part of a share message.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
