/*
 * Per-row view cache for ProfileAdapter; position, profile, userId and companyInfo are overwritten
 * on each bind, so tap handlers reading them see the item currently displayed.
 */
package com.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.cbean.Profile;
import com.custom.widget.CircleImageView;
import com.ui.widget.OperGridview;

public class ProfileHolder {
    CircleImageView avatar;
    TextView nameView;
    ImageView icon;
    TextView companyView;
    OperGridview operationGrid;
    ImageView selectIcon;
    TextView sectionView;
    LinearLayout contentLayout;
    TextView addButton;
    Profile profile;
    String companyInfo;
    int position;
    String userId;
    final ProfileAdapter adapter;

    public ProfileHolder(ProfileAdapter adapter) {
        this.adapter = adapter;
    }


}
