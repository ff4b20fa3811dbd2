/*
 * Runs when the delete dialog's left button is chosen. It looks up the company at the stored
 * position and asks the activity to delete it by that position and the company's id.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.cbean.Company;

class HonorTitleDeleteConfirmCallback implements ClickCallback {
	final HonorTitleMenuItemListener owner;
	final int position;

	HonorTitleDeleteConfirmCallback(
			HonorTitleMenuItemListener owner,
			int position) {
		this.owner = owner;
		this.position = position;
	}

	public void callback(Object[] args) {
		Company company = (Company) this.owner.activity.companies
				.get(this.position);
		this.owner.activity.deleteCompany(this.position, company.id);
	}
}
