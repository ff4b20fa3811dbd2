/*
 * Builds a bottom tab bar of five tabs, each a container whose id identifies it everywhere:
 * clicks, selection and tip badges all take that id rather than an index. init inflates the
 * layout, wires every container to onClick and tags each icon and label with its container's id.
 * selectTab matches those tags to highlight one icon and colour its label, and onClick selects the
 * tab and then forwards the id to the optional ClickCallback. The enterprise tab is built like the
 * others but hidden.
 */
package com.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.adapter.ClickCallback;
import com.custom.widget.TipsView;
import com.fennevo.qzl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主Tab
 */
@SuppressLint("NewApi")
public class TabBottom extends LinearLayout implements View.OnClickListener {

	private Context context;

	private ImageView mineIcon; // 我的图标
	private TipsView mineTips;
	private TextView mineLabel; // 我的文本
	private ImageView industryIcon; // 行业图标
	private TipsView industryTips;
	private TextView industryLabel; // 行业文本
	private ImageView enterpriseIcon; // 企业图标
	private TipsView enterpriseTips;
	private TextView enterpriseLabel; // 企业文本
	private ImageView privacyIcon; // 隐私图标
	private TipsView privacyTips;
	private TextView privacyLabel; // 隐私文本
	private ImageView circleIcon; // 圈子图标
	private TipsView circleTips;
	private TextView circleLabel; // 圈子文本
	private TextView divider; // 顶部横线颜色

	private ClickCallback bottomClickListener;

	/**
	 * Parallel lists in the same tab order, privacy, circle, enterprise, industry, mine; selectTab
	 * pairs each icon with the label at the same index.
	 */
	private List<ImageView> tabIcons;
	private List<TextView> tabLabels;

	public TabBottom(Context context) {
		super(context);
		init(context);
	}

	public TabBottom(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// In the layout editor nothing is inflated, so every view field and both lists stay null.
		if (!isInEditMode()) {
			// Inflates straight into this layout, so the tab views become its children.
			View view = LayoutInflater.from(this.context).inflate(R.layout.layout_bottom, this);
			divider = (TextView) view.findViewById(R.id.tv_divider);
			View tabMine = view.findViewById(R.id.ll_tab_4);
			tabMine.setOnClickListener(this);
			// Every tab reuses the same child ids, so lookups are scoped to the tab container
			// rather than the whole layout.
			mineIcon = (ImageView) tabMine.findViewById(R.id.iv_tab_icon);
			mineTips = (TipsView) tabMine.findViewById(R.id.tt_tab_tips);
			mineLabel = (TextView) tabMine.findViewById(R.id.tv_tab_label);
			// The container id stored as a tag is what selectTab compares against its argument.
			mineLabel.setTag(tabMine.getId());
			mineIcon.setTag(tabMine.getId());
			mineIcon.setImageResource(R.drawable.tab_bottom_5);
			mineLabel.setText("我的");

			View tabIndustry = view.findViewById(R.id.ll_tab_3);
			tabIndustry.setOnClickListener(this);
			industryIcon = (ImageView) tabIndustry.findViewById(R.id.iv_tab_icon);
			industryTips = (TipsView) tabIndustry.findViewById(R.id.tt_tab_tips);
			industryLabel = (TextView) tabIndustry.findViewById(R.id.tv_tab_label);
			industryLabel.setTag(tabIndustry.getId());
			industryIcon.setTag(tabIndustry.getId());
			industryIcon.setImageResource(R.drawable.tab_bottom_2);
			industryLabel.setText("行业");

			View tabEnterprise = view.findViewById(R.id.ll_tab_2);
			tabEnterprise.setOnClickListener(this);
			enterpriseIcon = (ImageView) tabEnterprise.findViewById(R.id.iv_tab_icon);
			enterpriseTips = (TipsView) tabEnterprise.findViewById(R.id.tt_tab_tips);
			enterpriseLabel = (TextView) tabEnterprise.findViewById(R.id.tv_tab_label);
			enterpriseLabel.setTag(tabEnterprise.getId());
			enterpriseIcon.setTag(tabEnterprise.getId());
			enterpriseIcon.setImageResource(R.drawable.tab_bottom_7);
			enterpriseLabel.setText("企业");
			// Hidden with GONE, so it takes no space and receives no clicks, yet it stays in both
			// lists.
			tabEnterprise.setVisibility(View.GONE);

			View tabCircle = view.findViewById(R.id.ll_tab_1);
			tabCircle.setOnClickListener(this);
			circleIcon = (ImageView) tabCircle.findViewById(R.id.iv_tab_icon);
			circleTips = (TipsView) tabCircle.findViewById(R.id.tt_tab_tips);
			circleLabel = (TextView) tabCircle.findViewById(R.id.tv_tab_label);
			circleLabel.setTag(tabCircle.getId());
			circleIcon.setTag(tabCircle.getId());
			circleIcon.setImageResource(R.drawable.tab_bottom_6);
			circleLabel.setText("圈子");

			View tabPrivacy = view.findViewById(R.id.ll_tab_0);
			tabPrivacy.setOnClickListener(this);
			privacyIcon = (ImageView) tabPrivacy.findViewById(R.id.iv_tab_icon);
			privacyTips = (TipsView) tabPrivacy.findViewById(R.id.tt_tab_tips);
			privacyLabel = (TextView) tabPrivacy.findViewById(R.id.tv_tab_label);
			privacyLabel.setTag(tabPrivacy.getId());
			privacyIcon.setTag(tabPrivacy.getId());
			privacyIcon.setImageResource(R.drawable.tab_bottom_3);
			privacyLabel.setText("私密");
			
			// Insertion order must match tabLabels below, since selectTab relies on equal indexes.
			tabIcons = new ArrayList<ImageView>();
			tabIcons.add(privacyIcon);
			tabIcons.add(circleIcon);
			tabIcons.add(enterpriseIcon);
			tabIcons.add(industryIcon);
			tabIcons.add(mineIcon);
			
			tabLabels = new ArrayList<TextView>();
			tabLabels.add(privacyLabel);
			tabLabels.add(circleLabel);
			tabLabels.add(enterpriseLabel);
			tabLabels.add(industryLabel);
			tabLabels.add(mineLabel);
		}
	}

	/**
	 * 选中底部选项
	 */
	public void selectTab(int position) {
		// Index into tabLabels that advances with each icon, pairing icon and label.
		int stub = 0;
		for (ImageView icon : tabIcons) {
			// position is a container id, not an index: selectTab(R.id.ll_tab_3) selects the
			// industry icon at index 3, turns its label fontColorRed and gives the other four
			// labels fontColor3.
			if ((Integer) icon.getTag() == position) {
				icon.setSelected(true);
				tabLabels.get(stub).setTextColor(getResources().getColor(R.color.fontColorRed));;
			} else {
				icon.setSelected(false);
				tabLabels.get(stub).setTextColor(getResources().getColor(R.color.fontColor3));;
			}
			stub ++;
		}
	}

	@Override
	public void onClick(View v) {
		// Each case first updates the selection, then notifies the listener with the same
		// container id; ids outside the five tabs are ignored.
		switch (v.getId()) {
		case R.id.ll_tab_0:
			selectTab(R.id.ll_tab_0);
			if (bottomClickListener != null) {
				bottomClickListener.callback(R.id.ll_tab_0);
			}
			break;
		case R.id.ll_tab_1:
			selectTab(R.id.ll_tab_1);
			if (bottomClickListener != null) {
				bottomClickListener.callback(R.id.ll_tab_1);
			}
			break;
		case R.id.ll_tab_2:
			selectTab(R.id.ll_tab_2);
			if (bottomClickListener != null) {
				bottomClickListener.callback(R.id.ll_tab_2);
			}
			break;
		case R.id.ll_tab_3:
			selectTab(R.id.ll_tab_3);
			if (bottomClickListener != null) {
				bottomClickListener.callback(R.id.ll_tab_3);
			}
			break;
		case R.id.ll_tab_4:
			selectTab(R.id.ll_tab_4);
			if (bottomClickListener != null) {
				bottomClickListener.callback(R.id.ll_tab_4);
			}
			break;
		}
	}

	/**
	 * position is a tab container id and tips goes to that tab's TipsView; any other id does
	 * nothing.
	 */
	public void setData(int position, int tips) {
		switch (position) {
		case R.id.ll_tab_0:
			privacyTips.setData(tips);
			break;
		case R.id.ll_tab_1:
			circleTips.setData(tips);
			break;
		case R.id.ll_tab_2:
			enterpriseTips.setData(tips);
			break;
		case R.id.ll_tab_3:
			industryTips.setData(tips);
			break;
		case R.id.ll_tab_4:
			mineTips.setData(tips);
			break;
		}
	}

	/**
	 * A transparent divider clears the background; otherwise it is painted with app_border.
	 */
	public void setDiverColor(final boolean isTransparent) {
		if (isTransparent) {
			divider.setBackgroundDrawable(null);
		} else {
			divider.setBackgroundColor(getResources().getColor(
					R.color.app_border));
		}
	}

	/**
	 * May be null; clicks then only change the selection.
	 */
	public void setOnBottomClick(ClickCallback bottomClickListener) {
		this.bottomClickListener = bottomClickListener;
	}
}
