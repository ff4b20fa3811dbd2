/*
 * List-row click hook for the other-rooms fragment. onItemClick has an empty body, so tapping a
 * row triggers nothing here.
 */
package com.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class ChatroomOtherItemClickListener implements AdapterView.OnItemClickListener {
  final ChatroomOtherFragment owner;

  ChatroomOtherItemClickListener(ChatroomOtherFragment owner) {
    this.owner = owner;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
  }
}
