/*
 * Shows one person's identity details (name, region, status and companies) and lets the viewer
 * send a verification request for that person. There are two entry paths. startForResult passes a
 * whole Profile, which is shown at once. start passes only a user id, and the profile is then
 * fetched through ApiRequests.getProfile with CertificateProfileListener. profile and pageLoading
 * are package-visible, and loadCertificate and showProfile are final package methods, so the
 * listener and reload callback in this package can reach them. showProfile is the single place
 * that fills the detail views.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.account.UserManager;
import com.custom.activity.BaseActivity;
import com.custom.adapter.TitleBarListener;
import com.custom.cbean.Profile;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ListViewUtils;
import com.custom.widget.PageLoading;
import com.custom.widget.TopTitleBar;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.UserDisplayUtils;
import com.ui.adapter.CompanyListAdapter;

public class CertificateActivity extends BaseActivity implements TitleBarListener
{
    private TextView nameView;
    private TextView regionView;
    private TextView idView;
    PageLoading pageLoading;
    Profile profile;
    private String userId;

    private void setupViews ()
    {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.titleBar);
        findViewById(R.id.report).setOnClickListener(this);

        pageLoading = (PageLoading) findViewById(R.id.pageLoading);

        View nameItem = findViewById(R.id.name_item);
        TextView nameTitle = (TextView) nameItem.findViewById(R.id.item);
        nameTitle.setText("姓名");
        nameView = (TextView) nameItem.findViewById(R.id.subItem);

        View regionItem = findViewById(R.id.region_item);
        TextView regionTitle = (TextView) regionItem.findViewById(R.id.item);
        regionTitle.setText("地区");
        regionView = (TextView) regionItem.findViewById(R.id.subItem);

        View idItem = findViewById(R.id.id_item);
        TextView idTitle = (TextView) idItem.findViewById(R.id.item);
        idTitle.setText("身份");
        idView = (TextView) idItem.findViewById(R.id.subItem);

        // Both right-side title bar handlers below are empty; reporting goes through the report
        // view instead.
        titleBar.setRightTxtTitle("举报", "身份认证");
        titleBar.setDelegate(this);

        pageLoading.setLineLoadingClick(new CertificateReloadCallback(this));
        // If startForResult supplied a profile, no request is made. With only USER_ID_EXTRA,
        // profile stays null here and loading starts.
        if (profile != null)
        {
            showProfile();
        } else
        {
            loadCertificate();
        }
         
    }

    public static void startForResult (Activity context, Profile profile, int requestCode)
    {
        Intent intent = new Intent(context, CertificateActivity.class);
        intent.putExtra("PROFILE_EXTRA", profile);
        context.startActivityForResult(intent, requestCode);
    }

    public static void start (Context context, String userId)
    {
        Intent intent = new Intent(context, CertificateActivity.class);
        intent.putExtra("USER_ID_EXTRA", userId);
        context.startActivity(intent);
    }

    final void loadCertificate()
    {
        ApiRequests.getProfile(mContext, mHandler, userId, new CertificateProfileListener(this));
    }


    final void showProfile()
    {
        // Clears the loading view's error state before the fields are filled.
        pageLoading.setError(mHandler, null);
        if (profile != null)
        {
            nameView.setText(RecentViewHolderAsync.getName(profile.name));
            UserDisplayUtils.showProfileLocation(profile, regionView);
            if (profile.status != null)
            {
                idView.setText(profile.status.name);
            }
            // hide the action button on one's own profile
            String uid = UserManager.getInstance().getUserId(mContext);
            // Called on uid, so getUserId must not return null here; a null profile.userId just
            // compares unequal.
            if (uid.equals(profile.userId))
            {
                findViewById(R.id.report).setVisibility(View.GONE);
            }
            if (profile.companys != null && !profile.companys.isEmpty())
            {
                // company list
                CompanyListAdapter adapter = new CompanyListAdapter(mContext, profile.companys);
                ListView listView = (ListView) findViewById(R.id.gridView);
                listView.setAdapter(adapter);
                // Sets the ListView height from its rows, so every company is laid out at full
                // height.
                ListViewUtils.setListViewHeightByChildren(listView, adapter);
            } else
            {
                // 无
                findViewById(R.id.none_tip).setVisibility(View.VISIBLE);
            }
        }
    }

    private void report()
    {
        // Does nothing while profile is null, so a tap before loading finishes sends no request.
        if (profile != null)
        {
            // Shows a loading dialog before the request; the second argument is false.
            ProgressHelper.showLoading(mContext, false);
            ApiRequests.requestVerification(mContext, mHandler, profile.userId, new CertificateSubmitListener(this));
        }
    }


    @Override
    public void onClick (View v)
    {
        // Unlike the other activities here, this does not call super.onClick, so the base class
        // never sees these clicks.
        switch (v.getId())
        {
            case R.id.report:
                report();
                break;
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_certif);

        userId = getIntent().getStringExtra("USER_ID_EXTRA");
        // Either extra may be missing. With neither present, both fields are null and
        // loadCertificate requests with a null id.
        profile = (Profile) getIntent().getSerializableExtra("PROFILE_EXTRA");
        setupViews();
    }

    @Override
    public void onReturnClick ()
    {
        finish();
    }

    @Override
    public void onRight2Click ()
    {

    }

    @Override
    public void onRightClick ()
    {

    }
}
