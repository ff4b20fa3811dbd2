/*
 * Reads the ShareSDK app key from the ShareSDK.xml asset, falling back to a fixed default key.
 */
package com.custom.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ShareSdkConfig {
    public static String readShareSdkAppKey(Context context) {
        InputStream inputStream = null;
        String defaultSharesdkKey = "YOUR_SHARESDK_APPKEY";
        try {
            String value;
            inputStream = context.getResources().getAssets().open("ShareSDK.xml");
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser pullParser = factory.newPullParser();
            pullParser.setInput(inputStream, "UTF-8");
            value = defaultSharesdkKey;
            // Walks parser events until END_DOCUMENT (1); at the first START_TAG (2) named
            // ShareSDK it returns that tag's first attribute, so the key must be listed first;
            // other tag names are only logged.
            for (int eventCode = pullParser.getEventType(); eventCode != 1; eventCode = pullParser.next()) {
                String nodeName;
                switch (eventCode) {
                    case 2:
                        nodeName = pullParser.getName();
                        if (!"ShareSDK".equals(nodeName)) {
                            DebugLog.logTest(nodeName);
                            break;
                        }
                        
                        value = pullParser.getAttributeValue(0);
                        return value;
                    default:
                        break;
                }
            }
            // Reached when the document has no ShareSDK tag, returning the default.
            return value;
        } catch (Exception e2) {
            // Any failure, such as a missing asset or malformed XML, lands here and returns the
            // default key.
            e2.printStackTrace();
            return defaultSharesdkKey;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        }
    }
}
