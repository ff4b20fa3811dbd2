// Stand-in for the IM UI kit's session customization: buttons the app adds to a chat screen and its handling of their results.
package com.netease.nim.uikit.session;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class SessionCustomization {
    /** Labels of the buttons shown under the input; a tap calls onAction with the label's index. */
    public List<String> actions = new ArrayList<>();

    public void onAction(Activity activity, String sessionId, int index) {
    }

    /** A tap on the chat screen's title. */
    public void onTitleClick(Activity activity, String sessionId) {
    }

    public void onActivityResult(Activity activity, String sessionId, int requestCode, int resultCode, Intent data) {
    }
}
