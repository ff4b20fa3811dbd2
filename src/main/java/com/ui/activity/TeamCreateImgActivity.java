/*
 * Second step of team creation: the user picks an avatar, it is cropped and uploaded, and
 * createTeam sends the group name and type from the intent with avatarUrl. A tap on the avatar
 * opens a dialog offering camera (result 1004) or gallery (result 1003). Both paths build a file
 * URI for the fixed photoPath and start a crop, and result 1005 is handled by handleCropResult,
 * which loads the bitmap and uploads the photoPath file. The activity is started for result 1008
 * and reached through the static start method.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.custom.activity.BaseActivity;
import com.custom.dialog.ListDialog;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.BitmapSaver;
import com.custom.utils.CacheUtils;
import com.custom.utils.ImagePicker;
import com.custom.widget.CircleImageView;
import com.custom.widget.TopTitleBar;
import com.fennevo.qzl.enums.PicsEnum;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.UserDisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建群-设置群头像界面
 *
 */
public class TeamCreateImgActivity extends BaseActivity {
	private String groupType, groupName, photoPath;
	private Uri imageUri;
	String avatarUrl;
	CircleImageView avatarView;
	ImageView avatarPreview;
	
	private void initViews() {
		TopTitleBar topTitleBar = findViewById(R.id.common_top);
		findViewById(R.id.cic_avatar).setOnClickListener(this);
		avatarView = findViewById(R.id.cal_head_img);
		avatarPreview = findViewById(R.id.tci_img);
		avatarView.setTag(false);
		
		topTitleBar.setRightTxtTitle("提交", "上传群头像");
		topTitleBar.setOnLeftClick(new TeamCreateImgCloseCallback(this));
		topTitleBar.setOnRightClick(new TeamCreateImgSubmitCallback(this));
	}
	
	/**
	 * Uses request code 1008, which TeamCreateNameActivity handles by finishing itself with
	 * RESULT_OK.
	 */
	public static void start(Activity context, String groupType, String groupName){
		Intent intent=new Intent(context,TeamCreateImgActivity.class);
        intent.putExtra("GROUP_TYPE", groupType);
        intent.putExtra("GROUP_NAME", groupName);
        context.startActivityForResult(intent, 1008);
	}
	
	final void takePhoto(){
    	// The camera gets photoPath, and the 1004 result crops that same file.
    	Intent intent = ImagePicker.getCameraIntent(photoPath);
        startActivityForResult(intent, 1004);
    }
    
    final void pickPhoto(){
    	Intent intent = ImagePicker.getPickPhotoIntent();
        startActivityForResult(intent, 1003);
    }
    
    /**
     * Stores the URI that handleCropResult later reads, then starts the crop on it.
     */
    private void setImageUri(Uri mUri){
    	imageUri = mUri;
        ImagePicker.cropImage(this, imageUri);
    }
    
    private void handleCropResult(){
        // With no stored URI, nothing is loaded or uploaded.
        if (imageUri != null) {
        	Bitmap bitmap = UserDisplayUtils.loadBitmap(imageUri);
        	BitmapSaver.saveBitmap(bitmap);
            // The uploaded file is always the one at photoPath, whatever imageUri points to; the
            // bitmap is handed to the upload listener.
            uploadAvatarFile(new File(photoPath), bitmap);
        }
    }
    
    private void uploadAvatarFile(File file, final Bitmap bitmap) {
    	ProgressHelper.showLoading(mContext, false);
    	ApiRequests.uploadFile(mContext, mHandler, file, new TeamCreateImgUploadListener(this, bitmap));
    }
    
    final void createTeam(){
    	JSONObject param = new JSONObject();
		try {
			param.put("name", groupName);
			param.put("type", groupType);
			// Android's JSONObject drops a key whose value is null, so avatarHd is left out while
			// avatarUrl is unset.
			param.put("avatarHd", avatarUrl);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ProgressHelper.showLoading(mContext, false);
		ApiRequests.createTeam(mContext, mHandler, param.toString(), new TeamCreateResultListener(this));
    }
    
    private void showPicDialog(){
    	List<PicsEnum> data = new ArrayList<PicsEnum>();
    	data.add(PicsEnum.TAKE_PHOTO);
    	data.add(PicsEnum.PICK_PHOTO);
    	ListDialog<PicsEnum> dialog = new ListDialog<PicsEnum>(mContext, data);
    	dialog.setCallback(new TeamCreateImgPicSelectCallback(this));
    	dialog.show();
    }
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled camera, gallery or crop results are ignored, leaving the current avatar as it
		// is.
		if(resultCode != RESULT_OK){
			return;
		}
		switch (requestCode) {
		case 1003:
			// The picked image is saved, then cropped from photoPath.
			Bitmap bp = UserDisplayUtils.loadBitmap(data.getData());
			BitmapSaver.saveBitmap(bp);
			// Both the gallery and the camera paths end by cropping the file at photoPath.
			setImageUri(Uri.fromFile(new File(photoPath)));
			break;
		case 1004:
			setImageUri(Uri.fromFile(new File(photoPath)));
			break;
		case 1005:
			handleCropResult();
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cic_avatar:
			showPicDialog();
			break;
		default://other
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_create_img);
		groupName=getIntent().getStringExtra("GROUP_NAME");
		groupType=getIntent().getStringExtra("GROUP_TYPE");
		// photoPath is fixed once per activity instance and shared by the camera, gallery, crop
		// and upload steps.
		photoPath = CacheUtils.getTempImagePath();
		initViews();
	}
}
