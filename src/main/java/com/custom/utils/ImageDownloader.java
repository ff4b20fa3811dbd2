/*
 * Downloads a URL's body into a byte array over HttpURLConnection. fetchBytes is the public entry:
 * it runs downloads one at a time through a static lock and turns every failure into null.
 * downloadBytes performs the GET, checks for HTTP 200 and copies the stream through the buffer
 * field.
 */
package com.custom.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

public class ImageDownloader {
    /**
     * Read buffer for the current download; it is set to null after each read.
     */
    byte[] buffer = null;
    private static Object lock = new Object();

    private byte[] downloadBytes(String urlPath) throws IOException {
        HttpURLConnection urlcon = null;

        // A null or empty path returns null without opening a connection.
        if (urlPath != null && urlPath.length() > 0) {
            try {
                DebugLog.logHttp("AsyncImageLoader path: " + urlPath);

                URL url = new URL(urlPath);

                urlcon = (HttpURLConnection) url.openConnection();

                urlcon.setRequestMethod("GET");
                urlcon.setDoInput(true);
                urlcon.setConnectTimeout(60 * 1000);
                urlcon.setReadTimeout(60 * 1000);
                urlcon.connect();

                int contentLength = urlcon.getContentLength();

                // Any status other than 200 yields null.
                int respCode = urlcon.getResponseCode();

                if (respCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = urlcon.getInputStream();
                    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

                    // unknown or zero length falls back to a fixed-size read buffer
                    buffer = new byte[contentLength > 0 ? contentLength : 4096];

                    try {
                        int count = -1;
                        // read returns -1 only at the end of the stream, so the loop copies the
                        // whole body whatever the buffer size.
                        while ((count = inputStream.read(buffer)) != -1) {
                            byteBuffer.write(buffer, 0, count);
                        }
                    } catch (OutOfMemoryError oomError) {
                        // After an OutOfMemoryError the loop stops, and the bytes copied so far
                        // are returned as the result.
                        System.gc();
                    }
                    buffer = null;
                    byteBuffer.close();
                    inputStream.close();
                    return byteBuffer.toByteArray();
                } else {
                    return null;
                }
            } finally {
                // Runs on every exit from the try, including the null return and thrown
                // IOExceptions, so each connection is disconnected.
                if (urlcon != null) {
                    try {
                        urlcon.disconnect();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        return null;
    }

    /**
     * 获取字节数组
     */
    public byte[] fetchBytes(String urlPath) {
        // The lock is static, so only one fetchBytes download runs at a time across all instances.
        synchronized (lock) {
            byte[] bitmap = null;

            // Any exception, timeouts included, leaves bitmap null.
            try {
                bitmap = downloadBytes(urlPath);
            } catch (ConnectTimeoutException cte) {
                // ignore
            } catch (Exception ex) {
                // ignore
            }

            return bitmap;
        }
    }
}
