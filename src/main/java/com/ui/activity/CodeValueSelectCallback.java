/*
 * Writes a code chosen in a picker into one of three fields on the profile-completion screen; the
 * activity's codeType decides which field.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.cbean.CodeValue;
import com.custom.utils.ArgUtils;

//编码选择回调
class CodeValueSelectCallback implements ClickCallback {
    final PerfectInfoActivity activity;

    CodeValueSelectCallback(PerfectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... os) {
        if (!ArgUtils.isNullOrEmpty(os)) {
            CodeValue value = (CodeValue) os[0];
            // A codeType of 1, 2 or 3 targets the gender, company type or company post view; any
            // other value leaves every view unchanged.
            switch (activity.codeType) {
                case 1:
                    // The code is kept as the view's tag and the name is shown as its text.
                    activity.genderView.setTag(value.code);
                    activity.genderView.setText(value.name);
                    break;
                case 2:
                    activity.companyTypeView.setTag(value.code);
                    activity.companyTypeView.setText(value.name);
                    break;
                case 3:
                    activity.companyPostView.setTag(value.code);
                    activity.companyPostView.setText(value.name);
                    break;
            }
        }
    }
}
