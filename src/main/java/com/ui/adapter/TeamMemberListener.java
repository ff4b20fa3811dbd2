package com.ui.adapter;

/**
 * Called with the tapped member's position and its TeamMember.
 */
public interface TeamMemberListener {
    void onMemberClick(int position, Object data);
}
