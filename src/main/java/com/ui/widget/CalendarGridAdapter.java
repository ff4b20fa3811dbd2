/*
 * Feeds the calendar grid with one cell per SignCalendar in the grid view's calendars list, each
 * built from item_calendar and bound through a cached CalendarViewHolder. A cell's status decides
 * which of its label and three icons are visible.
 */
package com.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.SignCalendar;

class CalendarGridAdapter extends BaseAdapter {

	final CalendarGridView gridView;

	CalendarGridAdapter(CalendarGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both yield zero cells, so the grid renders nothing instead
		// of failing.
		return (gridView.calendars == null || gridView.calendars.isEmpty()) ? 0 : gridView.calendars.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CalendarViewHolder holder;
		// Child views are looked up only for newly inflated cells; recycled cells carry their
		// holder in the tag set below.
		if (convertView == null) {
			convertView = LayoutInflater.from(gridView.context).inflate(R.layout.item_calendar, null);
			holder = new CalendarViewHolder(gridView);
			holder.dayLabel = (TextView) convertView.findViewById(R.id.tv_label);
			holder.prizeIcon = (ImageView) convertView.findViewById(R.id.cv_prize);
			holder.signedIcon = (ImageView) convertView.findViewById(R.id.cv_signed);
			holder.lastDayIcon = (ImageView) convertView.findViewById(R.id.cv_bg);
			convertView.setTag(holder);
		} else {
			holder = (CalendarViewHolder) convertView.getTag();
		}

		SignCalendar signCalendar = (SignCalendar) gridView.calendars.get(position);
		holder.dayLabel.setText(signCalendar.name);
		// Every case sets all four visibilities because a recycled cell keeps whatever its
		// previous status showed. NORMAL shows only the label, SIGNED the label plus the signed
		// icon, PRIZE only the prize icon, and LAST_DAY only the background icon.
		switch (signCalendar.status) {
			case NORMAL:
				holder.dayLabel.setVisibility(View.VISIBLE);
				holder.prizeIcon.setVisibility(View.GONE);
				holder.signedIcon.setVisibility(View.GONE);
				holder.lastDayIcon.setVisibility(View.GONE);
				break;
			case SIGNED:
				holder.signedIcon.setVisibility(View.VISIBLE);
				holder.dayLabel.setVisibility(View.VISIBLE);
				holder.prizeIcon.setVisibility(View.GONE);
				holder.lastDayIcon.setVisibility(View.GONE);
				break;
			case PRIZE:
				holder.prizeIcon.setVisibility(View.VISIBLE);
				holder.dayLabel.setVisibility(View.GONE);
				holder.signedIcon.setVisibility(View.GONE);
				holder.lastDayIcon.setVisibility(View.GONE);
				break;
			case LAST_DAY:
				holder.lastDayIcon.setVisibility(View.VISIBLE);
				holder.dayLabel.setVisibility(View.GONE);
				holder.prizeIcon.setVisibility(View.GONE);
				holder.signedIcon.setVisibility(View.GONE);
				// The last-day image is chosen on every bind, received or not yet received, so a
				// recycled cell never keeps the wrong drawable.
				if(signCalendar.isReceived){
					holder.lastDayIcon.setImageResource(R.drawable.xn_img_calendar_sign_received_bg);
				} else {
					holder.lastDayIcon.setImageResource(R.drawable.xn_img_calendar_sign_receive_bg);
				}
				break;
		}

		return convertView;
	}

}
