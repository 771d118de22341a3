/*
 * Fetches the whole body at a URL into memory with HttpURLConnection, allowing 10 seconds each to
 * connect and to read.
 */
package com.wellatix.app.share;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Util {

    /**
     * Downloads the bytes at url (for the share thumbnail). Must not run on the main thread;
     * returns null when the download fails.
     */
    public static byte[] getHtmlByteArray(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any final status but 200, such as 204 or 404, gives null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks until read returns -1; a 10000-byte body takes at least
            // three reads.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            // Any failure, such as a timeout or a malformed url, is printed and turned into null.
            e.printStackTrace();
            return null;
        } finally {
            // connection is still null if the URL could not be built, so disconnect runs only once
            // a connection object exists.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
