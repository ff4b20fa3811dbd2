/*
 * First step of team creation, where the user types a team name before moving on. The title bar's
 * left and right actions, and a text watcher on the name field, are handled by helper objects that
 * receive this activity. The clear button empties the field and hides itself. This screen is
 * started for result 1008, and when a later screen returns RESULT_OK under that same code, it also
 * sets RESULT_OK and finishes, so a finished creation flow closes both screens.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.widget.TopTitleBar;

public class TeamCreateNameActivity extends BaseActivity {
	TextView titleText;
	EditText nameEdit;
	ImageView clearButton;
	String groupType;
	
	private void initViews() {
		TopTitleBar topTitleBar = findViewById(R.id.common_top);
		titleText = findViewById(R.id.common_title);
		nameEdit = findViewById(R.id.cgn_team_name);
		clearButton = findViewById(R.id.cgn_team_name_del);
		
		topTitleBar.setRightTxtTitle("下一步", "选择群名称");
		topTitleBar.setOnLeftClick(new TeamCreateNameCloseCallback(this));
		topTitleBar.setOnRightClick(new TeamCreateNameSubmitCallback(this));
		nameEdit.addTextChangedListener(new TeamCreateNameTextWatcher(this));
		clearButton.setOnClickListener(this);
	}
	
	public static void start(Activity context, String groupType){
		Intent intent=new Intent(context,TeamCreateNameActivity.class);
		intent.putExtra("GROUP_TYPE", groupType);
        context.startActivityForResult(intent, 1008);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode != RESULT_OK){
            return;
        }
		switch (requestCode) {
		// A successful result from TeamCreateImgActivity, which uses code 1008, is passed back to
		// this screen's own caller.
		case 1008:
			setResult(RESULT_OK);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cgn_team_name_del:
			nameEdit.setText("");
			// The button is hidden right away, because the field is now empty.
			clearButton.setVisibility(View.GONE);
			break;
		default://other
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_create_name);
		groupType=getIntent().getStringExtra("GROUP_TYPE");
		
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		// Adds nothing beyond the superclass's onDestroy.
		super.onDestroy();
	}
}
