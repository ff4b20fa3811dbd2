// Stand-in for the IM UI kit's text message row; also draws attachments no holder is registered for.
package com.netease.nim.uikit.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.ViewBuilder;

public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView textView;

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        textView = new ViewBuilder(context).text(16);
        contentContainer.addView(textView);
    }

    @Override
    protected void bindContentView() {
        String content = message.getContent();
        textView.setText(content == null || content.isEmpty() ? (message.getAttachment() != null ? "[自定义消息]" : "") : content);
    }
}
