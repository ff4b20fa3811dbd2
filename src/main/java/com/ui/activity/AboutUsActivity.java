/*
 * Shows the about screen. It fills three reusable rows, each with item, subItem and arrow
 * children, and shows the installed version name. Tapping the function row opens a web page in
 * UWebActivity. Tapping the update row asks RequestHelper to check for a newer app version through
 * the shared mHandler. onCreate must set the content view before setupViews, because every lookup
 * there goes through findViewById.
 */
package com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.activity.UWebActivity;
import com.custom.utils.DownloadUtils;
import com.custom.widget.TopTitleBar;
import com.fennevo.qzl.utils.RequestHelper;

public class AboutUsActivity extends BaseActivity
{
    private void setupViews ()
    {
        TextView versionView = (TextView) findViewById(R.id.version);
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.titleBar);

        // 功能介绍
        View functionItem = findViewById(R.id.function_item);
        TextView function = (TextView) functionItem.findViewById(R.id.item);
        function.setText("功能介绍");
        // The function and update rows hide their subItem text; only the test row uses it.
        functionItem.findViewById(R.id.subItem).setVisibility(View.GONE);
        functionItem.setOnClickListener(this);
        // 检测更新
        View updateItem = findViewById(R.id.update_item);
        TextView update = (TextView) updateItem.findViewById(R.id.item);
        update.setText("检测更新");
        updateItem.findViewById(R.id.subItem).setVisibility(View.GONE);
        updateItem.setOnClickListener(this);
        // 内测版本号
        View testItem = findViewById(R.id.test_item);
        TextView test = (TextView) testItem.findViewById(R.id.item);
        test.setText("内测版本号");
        TextView testVersion = (TextView) testItem.findViewById(R.id.subItem);
        testVersion.setText("0.0.7");
        testItem.findViewById(R.id.arrow_right_view).setVisibility(View.GONE);
        // The test-version row is filled in and then hidden as a whole, so none of its texts
        // appear.
        testItem.setVisibility(View.GONE);
        String version = DownloadUtils.getVersionName(mContext);
        // For a version name such as 1.2.0, the label reads 1.2.0 followed by the 版 suffix.
        versionView.setText(version + "版");
        titleBar.setTitle("关于圈子里");
        titleBar.setOnLeftClick(new AboutUsFinishCallback(this));
    }

    @Override
    public void onClick (View v)
    {
        // The base class handles the click first; the switch below only adds the two rows.
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.function_item:
                UWebActivity.start(mContext, "http://www.appsite.example/h5/introduce.html");
                break;
            case R.id.update_item:
                RequestHelper.checkAppVersion(mContext, mHandler, true);
                break;
        }
    }


    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setupViews();
    }

}
