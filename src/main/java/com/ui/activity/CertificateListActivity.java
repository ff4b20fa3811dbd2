/*
 * Lists the people who have verified a given profile, which is passed in through PROFILE_EXTRA.
 * loadCertificates asks ApiRequests.getVerificationList for profile.userId, and
 * CertificateListResponseListener takes the reply. showProfiles fills one ProfileListAdapter,
 * created on first use and reused afterwards. The title bar's right action opens
 * CertificateActivity for the same profile with request code 100, and a RESULT_OK return reloads
 * the list. Tapping a row opens that person's card through RequestHelper.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.custom.activity.BaseActivity;
import com.custom.adapter.TitleBarListener;
import com.custom.cbean.Profile;
import com.custom.widget.PageLoading;
import com.custom.widget.TopTitleBar;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.RequestHelper;
import com.ui.adapter.ProfileListAdapter;
import com.ui.adapter.ProfileListener;
import com.ui.widget.CustomListView;

import java.util.List;

public class CertificateListActivity extends BaseActivity implements TitleBarListener, ProfileListener
{
    PageLoading pageLoading;

    private CustomListView listView;
    private ProfileListAdapter adapter;
    Profile profile;
    List<Profile> profiles;

    /**
     * Passed to startForResult; onActivityResult matches it through the literal 100.
     */
    private final int requestCode = 100;

    private void setupViews ()
    {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.titleBar);
        listView = (CustomListView) findViewById(R.id.listView);
        pageLoading = (PageLoading) findViewById(R.id.pageLoading);

        titleBar.setRightTxtTitle("为ta认证", "认证人");
        titleBar.setDelegate(this);

        pageLoading.setLineLoadingClick(new CertificateListReloadCallback(this));
    }

    public static void start (Context context, Profile profile)
    {
        Intent intent = new Intent(context, CertificateListActivity.class);
        intent.putExtra("PROFILE_EXTRA", profile);
        context.startActivity(intent);
    }

    final void loadCertificates ()
    {
        // Without a profile no request is made, and the loading view shows an error with its retry
        // line.
        if (profile == null)
        {
            pageLoading.setError(mHandler, "出错，请重试");
        } else
        {
            ApiRequests.getVerificationList(mContext, mHandler, profile.userId, new CertificateListResponseListener(this));
        }
    }

    final void showProfiles ()
    {
        // An empty result shows a tip but leaves any existing adapter's items unchanged.
        if (profiles != null && !profiles.isEmpty())
        {
            if (adapter == null)
            {
                adapter = new ProfileListAdapter(mContext, profiles);
                adapter.setListener(this);
                listView.setAdapter(adapter);
            } else
            {
                adapter.setItems(profiles);
            }
        } else
        {
            pageLoading.setError(mHandler, "当前暂无认证人");
        }
    }

    @Override
    public void onItemAction (int position, Object obj)
    {
        // The tapped row's own object is used here, shadowing the profile field, so the card
        // opened is that person's.
        Profile profile = (Profile) obj;
        RequestHelper.openFriendCard(mContext, mHandler, profile.userId);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
        {
            return;
        }

        switch (requestCode)
        {
            case 100:
                loadCertificates();
                break;
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_list);

        profile = (Profile) getIntent().getSerializableExtra("PROFILE_EXTRA");

        setupViews();
        loadCertificates();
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
        CertificateActivity.startForResult(this, this.profile, requestCode);
    }
}
