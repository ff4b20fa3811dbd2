/*
 * Receives the code chosen in a picker and writes it into the field that the activity's dataType
 * currently selects.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.cbean.CodeValue;
import com.custom.utils.ArgUtils;

class HonorTitleCodeSelectCallback implements ClickCallback {

	final HonorTitleAddOrEditActivity activity;

	HonorTitleCodeSelectCallback(HonorTitleAddOrEditActivity activity) {
		this.activity = activity;
	}

	public void callback(Object[] args) {
		if (!ArgUtils.isNullOrEmpty(args)) {
			CodeValue codeValue = (CodeValue) args[0];
			// dataType 2 fills the company type field and 3 fills the post field. The code is
			// stored as the view tag and the name as its text. Any other type ignores the choice.
			switch (this.activity.dataType) {
			case 2:
				this.activity.companyTypeView.setTag(codeValue.code);
				this.activity.companyTypeView.setText(codeValue.name);
				break;
			case 3:
				this.activity.companyPostView.setTag(codeValue.code);
				this.activity.companyPostView.setText(codeValue.name);
				break;
			default:
				break;
			}
		}
	}
}
