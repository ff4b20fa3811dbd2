/*
 * Profile-completion form launched with a serialized User whose profile prefills name, gender,
 * city, company type, post and company name. Gender, company type and post are picked from code
 * lists, and the city from an area picker; both data sets live in a shared data cache that
 * onCreate starts loading. Picked codes are kept as view tags, with provinceCode and cityCode kept
 * in fields. submitInfo checks each field in a fixed order, stops at the first missing one with a
 * toast, and otherwise posts a profile update. The skip action marks the account logged in and
 * opens the role guide with the user's profile.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.cbean.CodeValue;
import com.custom.cbean.Profile;
import com.custom.cbean.User;
import com.custom.dialog.ListDialog;
import com.custom.utils.ToastUtils;
import com.custom.widget.TopTitleBar;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.fennevo.qzl.DataCache;
import com.fennevo.qzl.bean.Area;
import com.fennevo.qzl.utils.AccountUtils;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.UserDisplayUtils;
import com.ui.dialog.AreaPickerDialog;
import com.custom.dialog.ProgressHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfectInfoActivity extends BaseActivity {

    /**
     * codeType is set before showCodeSelector because getCodeValues switches on it to pick the
     * list.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.submit_btn:
                submitInfo();
                break;

            // Dereferences user, which is set only when the Intent carried USER_INFO.
            case R.id.jump_role_tv:
                AccountUtils.setLoggedIn(mContext, true);
                RoleGuideActivity.launch(mContext, user.profile);
                finish();
                break;

            case R.id.city_info_layout:
                loadAreaData();
                break;

            case R.id.gender_info_layout:
                codeType = 1;
                showCodeSelector();
                break;

            case R.id.company_type_layout:
                codeType = 2;
                showCodeSelector();
                break;

            case R.id.company_post_layout:
                codeType = 3;
                showCodeSelector();
                break;
            default:
        }
    }

    /**
     * 1 selects gender, 2 company type and 3 company post; any other value makes getCodeValues
     * return null.
     */
    int codeType;

    private void initViews() {
        findViewById(R.id.submit_btn).setOnClickListener(this);
        findViewById(R.id.jump_role_tv).setOnClickListener(this);
        findViewById(R.id.city_info_layout).setOnClickListener(this);
        findViewById(R.id.gender_info_layout).setOnClickListener(this);
        findViewById(R.id.company_type_layout).setOnClickListener(this);
        findViewById(R.id.company_post_layout).setOnClickListener(this);

        TopTitleBar topTitleBar = (TopTitleBar) findViewById(R.id.topBar);
        cityView = (TextView) findViewById(R.id.city_info_tv);
        nameEdit = (EditText) findViewById(R.id.name_info_et);
        genderView = (TextView) findViewById(R.id.gender_info_tv);
        companyTypeView = (TextView) findViewById(R.id.company_type_tv);
        companyPostView = (TextView) findViewById(R.id.company_post_tv);
        companyNameEdit = (EditText) findViewById(R.id.company_name_et);
        companyPostNameEdit = (EditText) findViewById(R.id.company_post_name_et);

        topTitleBar.setTitle("您的信息");
        topTitleBar.setOnLeftClick(new PerfectInfoFinishCallback(this));
    }

    /**
     * Both dialogs are created lazily and reused; the code picker serves all three code types by
     * swapping its items.
     */
    private ListDialog<CodeValue> codeValuePicker;
    private AreaPickerDialog areaDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect);

        initViews();
        fillUserInfo();
        // Preloads with no callback so later picks usually hit the cache; on a miss, loadAreaData
        // and showCodeSelector load again with a callback.
        DataCache.getInstance().loadArea(mContext, mHandler, null);
        DataCache.getInstance().loadCodes(mContext, mHandler, null);
    }

    TextView cityView;
    private EditText nameEdit;
    private EditText companyNameEdit;
    private EditText companyPostNameEdit;
    TextView genderView;
    TextView companyTypeView;
    TextView companyPostView;

    /**
     * Filled here only when the profile has both province and city; submitInfo requires cityCode
     * and sends both.
     */
    String provinceCode;
    String cityCode;

    private User user;

    public static void start(Context context, User user) {
        Intent intent = new Intent(context, PerfectInfoActivity.class);
        intent.putExtra("USER_INFO", user);
        context.startActivity(intent);
    }

    /**
     * Codes are stored as view tags so submitInfo can read them back; a field with no prefilled
     * value leaves its tag null, which fails validation.
     */
    private void fillUserInfo() {
        Intent intent = getIntent();
        if (intent.hasExtra("USER_INFO")) {
            user = (User) intent.getSerializableExtra("USER_INFO");
            Profile profile = user.profile;
            nameEdit.setText(RecentViewHolderAsync.getName(profile.name));
            if (profile.gender != null) {
                genderView.setTag(profile.gender.code);
                genderView.setText(profile.gender.name);
            }

            UserDisplayUtils.showCodeNames(profile.province, profile.city, cityView);
            if (profile.province != null && profile.city != null) {
                provinceCode = profile.province.code;
                cityCode = profile.city.code;
            }

            if (profile.companyType != null) {
                companyTypeView.setTag(profile.companyType.code);
                companyTypeView.setText(profile.companyType.name);
            }

            if (profile.companyPost != null) {
                companyPostView.setTag(profile.companyPost.code);
                companyPostView.setText(profile.companyPost.name);
            }

            // The post name is not prefilled, so the user has to enter it before submitting.
            companyNameEdit.setText(profile.companyName);
        }
    }

    /**
     * Values are trimmed before checking, so whitespace-only input counts as empty; a blank name,
     * for example, shows its toast and returns before anything else is checked.
     */
    private void submitInfo() {
        final String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(mContext, "请输入姓名");
            return;
        }

        final String gender = (String) genderView.getTag();
        if (TextUtils.isEmpty(gender)) {
            ToastUtils.showToast(mContext, "请选择性别");
            return;
        }

        // City is checked by the picked area's code, which the request sends with provinceCode.
        if (TextUtils.isEmpty(cityCode)) {
            ToastUtils.showToast(mContext, "请选择所在城市");
            return;
        }

        final String companyType = (String) companyTypeView.getTag();
        if (TextUtils.isEmpty(companyType)) {
            ToastUtils.showToast(mContext, "请选择单位类型");
            return;
        }

        String companyName = companyNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToast(mContext, "单位名称不能为空");
            return;
        }

        String companyPost = (String) companyPostView.getTag();
        if (TextUtils.isEmpty(companyPost)) {
            ToastUtils.showToast(mContext, "请选择职务类型");
            return;
        }

        String companyPostName = companyPostNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(companyPostName)) {
            ToastUtils.showToast(mContext, "请填写职务名称");
            return;
        }

        JSONObject param = new JSONObject();
        try {
            param.put("city", cityCode);
            param.put("companyPost", companyPost);
            param.put("companyPostName", companyPostName);
            param.put("companyType", companyType);
            param.put("companyName", companyName);
            param.put("gender", gender);
            param.put("name", name);
            param.put("province", provinceCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loading indicator is non-cancelable; PerfectInfoResponseHandler handles the update
        // result.
        ProgressHelper.showLoading(mContext, false);
        ApiRequests.updateProfile(mContext, mHandler, param.toString(), new PerfectInfoResponseHandler(this));

    }

    /**
     * A cached area tree opens the picker at once; otherwise the picker opens from
     * PerfectInfoUserCallback after loading.
     */
    private void loadAreaData() {
        if (DataCache.getInstance().area != null) {
            showAreaPicker(DataCache.getInstance().area);
            return;
        }

        DataCache.getInstance().loadArea(mContext, mHandler, new PerfectInfoUserCallback(this));
    }

    /**
     * The dialog keeps the area list from its first creation; later calls only reshow it.
     */
    void showAreaPicker(Area areaList) {
        if (areaDialog == null) {
            areaDialog = new AreaPickerDialog(mContext, areaList);
            areaDialog.setCallback(new AreaSelectCallback(this));
        }

        if (!areaDialog.isShowing()) {
            areaDialog.show();
        }
    }


    /**
     * Precondition: codes must be loaded, since this dereferences it without a check.
     */
    final List<CodeValue> getCodeValues() {
        List<CodeValue> values = null;
        switch (codeType) {
            case 1:
                values = DataCache.getInstance().codes.gender;
                break;
            case 2:
                values = DataCache.getInstance().codes.company_type;
                break;
            case 3:
                values = DataCache.getInstance().codes.company_post;
                break;
        }

        return values;
    }

    /**
     * Checks for loaded codes before getCodeValues dereferences them; otherwise it loads them and
     * continues through PerfectInfoRegionCallback.
     */
    private void showCodeSelector() {
        if (DataCache.getInstance().codes != null) {
            showCodePicker(getCodeValues());
            return;
        }

        DataCache.getInstance().loadCodes(mContext, mHandler, new PerfectInfoRegionCallback(this));
    }

    /**
     * The first call builds the dialog with this list, and later calls replace its items, so one
     * dialog shows whichever type codeType selected.
     */
    void showCodePicker(List<CodeValue> codeList) {
        if (codeValuePicker == null) {
            codeValuePicker = new ListDialog<>(mContext, codeList);
            codeValuePicker.setCallback(new CodeValueSelectCallback(this));
        } else {
            codeValuePicker.setItems(codeList);
        }

        if (!codeValuePicker.isShowing()) {
            codeValuePicker.show();
        }
    }

}
