/*
 * Form for adding a title or editing an existing one, chosen by the PAGE_TYPE extra (1001 add,
 * 1002 edit). In edit mode the fields are pre-filled from the Company passed as COMPANY_INFO. The
 * selected type and post codes are kept as tags on their TextViews, while the visible text holds
 * their names. Tapping the type or post row sets dataType and opens a list picker with the
 * matching code list, loading the code cache first when it is empty. Saving checks the four fields
 * and sends them as JSON through ApiRequests.createCompany for both modes, with the id included
 * only when an existing company was loaded.
 */
package com.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.cbean.CodeValue;
import com.custom.cbean.Company;
import com.custom.dialog.ListDialog;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.custom.widget.TopTitleBar;
import com.fennevo.qzl.DataCache;
import com.fennevo.qzl.utils.ApiRequests;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人头衔添加/编辑页
 *
 */
public class HonorTitleAddOrEditActivity extends BaseActivity {
    /**
     * -1 means no existing company. fillFromIntent replaces it with the edited company's id, and
     * submitCompany sends an id only when it is not -1.
     */
    private long companyId = -1L;
    private EditText companyNameEdit;
    private EditText companyPostNameEdit;
    /**
     * The tag holds the chosen post code and the text holds its display name. submitCompany reads
     * only the tag.
     */
    TextView companyPostView;
    /**
     * The tag holds the chosen company-type code, which is what submitCompany validates and sends.
     */
    TextView companyTypeView;
    /**
     * Selects the list that getOptions returns: 1 gender, 2 company type, 3 company post. onClick
     * sets it before calling loadOptions.
     */
    int dataType;
    /**
     * Created lazily on first use and then reused, so later openings only replace its items.
     */
    private ListDialog picker;
    /**
     * Stays -1 when the PAGE_TYPE extra is missing.
     */
    int pageType;
    private TextView saveButton;

    private void initViews() {
        companyTypeView = (TextView) findViewById(R.id.honor_title_add_edit_company_type);
        companyNameEdit = (EditText) findViewById(R.id.honor_title_add_edit_company_name_edit);
        companyPostView = (TextView) findViewById(R.id.honor_title_add_edit_company_post_type);
        saveButton = (TextView) findViewById(R.id.honor_title_add_edit_save);
        companyPostNameEdit = (EditText) findViewById(R.id.honor_title_add_edit_company_post_edit);
        TopTitleBar topTitleBar = (TopTitleBar) findViewById(R.id.honor_title_top_titlebar);
        findViewById(R.id.honor_title_add_edit_company_type_layout).setOnClickListener(this);
        findViewById(R.id.honor_title_add_edit_company_post_type_layout).setOnClickListener(this);
        topTitleBar.setOnLeftClick(new HonorTitleAddFinishCallback(this));
        saveButton.setOnClickListener(this);
        // Any other page type leaves the layout's default title and button text, and nothing is
        // pre-filled.
        switch (pageType) {
            case 1001:
                topTitleBar.setTitle("添加头衔");
                saveButton.setText("保存");
                return;
            case 1002:
                topTitleBar.setTitle("修改头衔");
                saveButton.setText("修改完成");
                // Pre-filling runs only after every view has been found, because fillFromIntent
                // writes into them.
                fillFromIntent();
                return;
            default:
                return;
        }
    }

    final void showPicker(List list) {
        if (picker == null) {
            picker = new ListDialog(mContext, list);
            picker.setCallback(new HonorTitleCodeSelectCallback(this));
        } else {
            picker.setItems(list);
        }
        // A second tap while the dialog is already open only replaces its items.
        if (!picker.isShowing()) {
            picker.show();
        }
    }

    private void fillFromIntent() {
        // Without the extra, the form stays empty and companyId stays -1, so no id is sent on
        // save.
        if (getIntent().hasExtra("COMPANY_INFO")) {
            Company company = (Company) getIntent().getSerializableExtra("COMPANY_INFO");
            companyId = company.id;
            // A null type or post leaves its tag unset, so submitCompany will ask the user to pick
            // one.
            if (company.companyType != null) {
                companyTypeView.setTag(company.companyType.code);
                companyTypeView.setText(company.companyType.name);
            }
            if (company.companyPost != null) {
                companyPostView.setTag(company.companyPost.code);
                companyPostView.setText(company.companyPost.name);
            }
            companyNameEdit.setText(company.companyName);
            companyPostNameEdit.setText(company.companyPostName);
        }
    }

    private void submitCompany() {
        String companyType = (String) companyTypeView.getTag();
        String companyName = companyNameEdit.getText().toString().trim();
        String companyPost = (String) companyPostView.getTag();
        String companyPostName = companyPostNameEdit.getText().toString().trim();
        // The checks run in form order and stop at the first missing field, showing a single
        // toast. Names are trimmed, so whitespace-only input counts as empty, and an unset tag is
        // null, which also counts as empty.
        if (TextUtils.isEmpty(companyType)) {
            ToastUtils.showToast(mContext, "请选择单位类型");
        } else if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToast(mContext, "请填写单位名称");
        } else if (TextUtils.isEmpty(companyPost)) {
            ToastUtils.showToast(mContext, "请选择职务类型");
        } else if (TextUtils.isEmpty(companyPostName)) {
            ToastUtils.showToast(mContext, "请填写职务名称");
        } else {
            JSONObject params = new JSONObject();
            try {
                // For example, editing company 42 sends {"id":42,...} with the four fields, while
                // adding sends the same fields without an id.
                if (companyId != -1) {
                    params.put("id", companyId);
                }
                params.put("companyName", companyName);
                params.put("companyPost", companyPost);
                params.put("companyType", companyType);
                params.put("companyPostName", companyPostName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ProgressHelper.showLoading(mContext, false);
            ApiRequests.createCompany(mContext, mHandler, params.toString(), new HonorTitleAddResponseListener(this));
        }
    }

    /**
     * Returns null for any other dataType. Callers must make sure the codes are loaded first, as
     * loadOptions does.
     */
    final List<CodeValue> getOptions() {
        List<CodeValue> list = null;
        switch (dataType) {
            case 1:
                list = DataCache.getInstance().codes.gender;
                break;
            case 2:
                list = DataCache.getInstance().codes.company_type;
                break;
            case 3:
                list = DataCache.getInstance().codes.company_post;
                break;
        }
        return list;
    }

    private void loadOptions() {
        // When the codes are cached, the picker opens at once. Otherwise loadCodes is started with
        // HonorTitleAddSaveCallback, and this method does not open the picker on that path.
        if (DataCache.getInstance().codes != null) {
            showPicker(getOptions());
        } else {
            DataCache.getInstance().loadCodes(mContext, mHandler, new HonorTitleAddSaveCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.honor_title_add_edit_company_type_layout /*2131558606*/:
                dataType = 2;
                loadOptions();
                return;
            case R.id.honor_title_add_edit_company_post_type_layout /*2131558609*/:
                dataType = 3;
                loadOptions();
                return;
            case R.id.honor_title_add_edit_save /*2131558612*/:
                submitCompany();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honor_title_add_edit);
        // PAGE_TYPE is read before initViews, because initViews switches on pageType.
        pageType = getIntent().getIntExtra("PAGE_TYPE", -1);
        initViews();
    }
}
