/*
 * Displays the outcome of a flower packet that is passed in as a serializable Intent extra. It
 * shows a title chosen by receiver type, the sender's avatar and name, the list of gainers and a
 * line with the received count and total. start stores the packet under the PACKE_EXTRA key that
 * onCreate reads back. initViews must run before showPacket, because showPacket sets the title on
 * the titleBar field that initViews assigns.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.cenums.PacketReceiverTypeEnum;
import com.custom.utils.ListViewUtils;
import com.custom.widget.TopTitleBar;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.PacketResult;
import com.ui.adapter.GainerAdapter;
import com.ui.widget.CustomListView;

public class PacketResultActivity extends BaseActivity {

    private PacketResult.Packet packet;

    private TopTitleBar titleBar;

    private void initViews() {
        titleBar = (TopTitleBar) findViewById(R.id.top_title);
        titleBar.setMyBackPressNone();
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setLeftRightImgTitle(R.drawable.icon_return, 0, "");
        titleBar.setOnLeftClick(new PacketResultFinishCallback(this));
    }

    public static void start(Context context,PacketResult.Packet packet){
        Intent intent = new Intent(context, PacketResultActivity.class);
        intent.putExtra("PACKE_EXTRA",packet);
        context.startActivity(intent);
    }

    private void showPacket(PacketResult.Packet packet) {
        // A null packet, for example when the extra is missing, leaves everything except the title
        // bar at its layout defaults.
        if (packet != null) {
            if(packet.objectType != null){
                // The receiver type code picks the title: a user gets one title, chat rooms and
                // teams share another, and other matched values keep whatever title is already
                // set.
                switch (PacketReceiverTypeEnum.getValue(packet.objectType.code)) {
                    case USER:
                        titleBar.setTitle("送花");
                        break;
                    case CHATROOM:
                    case TEAM:
                        titleBar.setTitle("撒花");
                        break;
                    default:
                        break;
                }
            }


            TextView message = (TextView) findViewById(R.id.message);
            message.setText(packet.message);

            TextView accountName = null;
            HeadImageView avatar = null;
            // The avatar and name are filled only when a sender is present.
            if (packet.sender != null) {
                avatar = (HeadImageView) findViewById(R.id.user_img);
                RecentViewHolderAsync.setHeadImage(mContext, avatar, packet.sender.avatarHd);

                accountName = (TextView) findViewById(R.id.account_name);
                accountName.setText(packet.sender.name);
            }

            TextView amount = (TextView) findViewById(R.id.amount);
            if (packet.gainers != null && !packet.gainers.isEmpty()) {

                CustomListView listView = (CustomListView) findViewById(R.id.list_view);
                GainerAdapter adapter = new GainerAdapter(mContext, packet.gainers);
                listView.setAdapter(adapter);
                // Sets the list height from all of its rows through ListViewUtils, after the
                // adapter is attached.
                ListViewUtils.setListViewHeightByChildren(listView,adapter);

                // Example: gainers with amounts 3 and 5, on a packet with count 4 and amount 10,
                // give a receive count of 2 and a total of 8, shown as 2/4 and 8/10. The int sum
                // can overflow if the amounts are very large.
                int receiveCount = packet.gainers.size();
                int totalCount = 0;
                for (PacketResult.Gainer gainer : packet.gainers) {
                    totalCount += gainer.amount;
                }
                amount.setText("已领取" + receiveCount + "/" + packet.count + "人" + "   共 " + totalCount + "/" + packet.amount + "朵");
            } else {
                // With no gainers, or a null list, both figures are shown as zero against the
                // packet's count and amount.
                amount.setText("已领取0/" + packet.count + "人" + "   共 0/" + packet.amount + "朵");
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packet_result);
        // Reads the packet under the same key that start writes; it is null when the extra is
        // absent.
        packet = (PacketResult.Packet) getIntent().getSerializableExtra("PACKE_EXTRA");
        initViews();
        showPacket(packet);
    }
}
