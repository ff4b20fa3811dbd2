/*
 * Feeds ShareGridView's list of share components into its grid, one cell per component. Cells use
 * the view-holder pattern: a new cell is inflated once, its child views are cached in a
 * ShareItemHolder stored as its tag, and recycled cells reuse that holder. Each bind copies the
 * component's label, icon and identifiers into the holder, which the grid view's click handler
 * reads back.
 */
package com.custom.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.cbean.ShareComponent;
import com.custom.lib.R;

class ShareGridAdapter extends BaseAdapter{
	final ShareGridView shareGridView;

	ShareGridAdapter(ShareGridView shareGridView) {
		this.shareGridView = shareGridView;
	}

	@Override
	public int getCount() {
		return this.shareGridView.shareComponents.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed; data reaches callers through the holder tags, and item ids
		// are simply positions.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ShareItemHolder shareItemHolder = null;

		if (convertView == null){
			convertView= LayoutInflater.from(ShareGridAdapter.this.shareGridView.context).inflate(R.layout.item_share_view,null);

			shareItemHolder = new ShareItemHolder(ShareGridAdapter.this.shareGridView);
			shareItemHolder.nameText = (TextView) convertView.findViewById(R.id.tv_content);
			shareItemHolder.iconView = (ImageView) convertView.findViewById(R.id.img_applogo);
			shareItemHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_share_item);

			// Clicks on the item layout go to ShareGridView.onClick, which finds the holder
			// through this tag, so the holder must be set on the layout as well as on the cell.
			shareItemHolder.itemLayout.setOnClickListener(ShareGridAdapter.this.shareGridView);
			shareItemHolder.itemLayout.setTag(shareItemHolder);

			convertView.setTag(shareItemHolder);
		}else{
			shareItemHolder=(ShareItemHolder) convertView.getTag();
		}

		// Runs for new and recycled cells alike, overwriting whatever the holder held for an
		// earlier position.
		ShareComponent shareComponent=ShareGridAdapter.this.shareGridView.shareComponents.get(position);
		shareItemHolder.nameText.setText(shareComponent.appName);
		shareItemHolder.iconView.setImageBitmap(shareComponent.icon);
		shareItemHolder.packageName=shareComponent.packageName;
		shareItemHolder.className=shareComponent.clsname;
		shareItemHolder.typeName=shareComponent.typeName;

		return convertView;
	}

}
