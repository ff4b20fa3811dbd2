// Stand-in for the IM UI kit's MessageListPanelHelper: tells open message lists that a conversation's history was cleared.
package com.netease.nim.uikit.session.helper;

import java.util.ArrayList;
import java.util.List;

public class MessageListPanelHelper {
    public interface LocalMessageObserver {
        void onClearMessages(String sessionId);
    }

    private static final MessageListPanelHelper instance = new MessageListPanelHelper();
    private final List<LocalMessageObserver> observers = new ArrayList<>();

    public static MessageListPanelHelper getInstance() {
        return instance;
    }

    public void registerObserver(LocalMessageObserver observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void notifyClearMessages(String sessionId) {
        for (LocalMessageObserver o : new ArrayList<>(observers)) {
            o.onClearMessages(sessionId);
        }
    }
}
