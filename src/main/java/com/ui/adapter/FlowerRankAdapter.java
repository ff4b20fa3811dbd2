/*
 * Shows a ranking from a list of FlowerRank entries, one row each, with the person's avatar, name,
 * label, intro and gift count. The first three positions show a rank icon and later positions show
 * their number. getView inflates a row once, keeps its views in a FlowerRankViewHolder held in the
 * row tag, and rebinds on every call. Tapping a row's container goes to onClick, which passes the
 * position and entry to the ItemActionCallback if one is set.
 */
package com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.adapter.ListAdapterBase;
import com.custom.cbean.Profile;
import com.netease.nim.irecent.ExtraUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.CRFlowerRankResult;

import java.util.List;

public class FlowerRankAdapter extends ListAdapterBase {

    /**
     * Optional; when it stays null, row taps do nothing.
     */
    private ItemActionCallback listener;

    /**
     * No ItemActionListener is passed to the base class; clicks are reported only through
     * setListener.
     */
    public FlowerRankAdapter(Context context, List list) {
        super(context, list);
    }

    public void setListener(ItemActionCallback listener) {
        this.listener = listener;
    }

    /**
     * A null view is inflated and only the container gets a click listener. A reused view gives
     * back its holder from the tag.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FlowerRankViewHolder holder = null;
        if (view == null) {
            holder = new FlowerRankViewHolder(this);

            view = LayoutInflater.from(context).inflate(R.layout.activity_base_flower_rank_item, null);
            holder.avatar = (HeadImageView) view.findViewById(R.id.imgvHead);
            holder.name = (TextView) view.findViewById(R.id.recent_contact_name);
            holder.labelIcon = (ImageView) view.findViewById(R.id.v_labelIcon);
            holder.intro = (TextView) view.findViewById(R.id.myintroTxt);
            holder.rankIcon = (ImageView) view.findViewById(R.id.v_rankIcon);
            holder.rankNumber = (TextView) view.findViewById(R.id.v_rankNumber);
            holder.gift = (TextView) view.findViewById(R.id.v_gift);
            holder.container = (LinearLayout) view.findViewById(R.id.v_itemContainer);

            // onClick reads the holder from the container itself, so the container holds it as its
            // tag.
            holder.container.setTag(holder);
            holder.container.setOnClickListener(this);

            view.setTag(holder);
        } else {
            holder = (FlowerRankViewHolder) view.getTag();
        }

        holder.position = position;
        // Each entry must have a profile, because the name, company fields, avatar and label are
        // read from it without a null check.
        CRFlowerRankResult.FlowerRank item = (CRFlowerRankResult.FlowerRank) items.get(position);
        Profile user = item.getProfile();
        holder.rank = item;

        holder.name.setText(RecentViewHolderAsync.getName(user.name));
        holder.intro.setText(ExtraUtils.getIntroStr(user.companyName, user.companyPostName));
        RecentViewHolderAsync.setVLabelByProfile(context, user, holder.labelIcon, holder.name);
        RecentViewHolderAsync.setHeadImage(context, holder.avatar, user.avatarHd);
        // Concatenation with an empty string turns the gift count into text, so a count of 25
        // shows as "25".
        holder.gift.setText("" + item.getGift());

        // The rank comes from list position, not from the entry, so the list must already be in
        // rank order. Positions 0, 1 and 2 get the first, second and third icons, and the number
        // view is hidden.
        if (position < 3) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.rankNumber.setVisibility(View.GONE);

            switch (position) {
                case 0:
                    holder.rankIcon.setImageResource(R.drawable.userlobby_icon_ranking_first);
                    break;
                case 1:
                    holder.rankIcon.setImageResource(R.drawable.userlobby_icon_ranking_second);
                    break;
                case 2:
                    holder.rankIcon.setImageResource(R.drawable.userlobby_icon_ranking_third);
                    break;
            }
        } else {
            holder.rankIcon.setVisibility(View.GONE);
            holder.rankNumber.setVisibility(View.VISIBLE);

            // Position plus one gives the rank shown, so position 3 shows "4".
            holder.rankNumber.setText(""+(position + 1));
        }

        return view;
    }

    /**
     * Only the container id is handled, and only when a listener has been set.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            FlowerRankViewHolder holder = (FlowerRankViewHolder) view.getTag();
            switch (view.getId()) {
                case R.id.v_itemContainer:
                    listener.onItemAction(holder.position, holder.rank);
                    break;
            }
        }
    }
}
