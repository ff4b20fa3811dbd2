/*
 * Screen for editing a group's avatar, name and region. onCreate reads the Team passed in the
 * intent, swaps it for the cached copy with the same id, and fills in the name, region and avatar.
 * Avatar changes pass from a take-or-pick dialog through the camera or gallery, then a crop, then
 * an upload. Name changes come back from TeamNameActivity, and region changes go through an area
 * picker. Updates are sent as JSON through updateTeamInfo, which shows a loading indicator and
 * hands the response to TeamEditSaveListener.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.cbean.TeamExtra;
import com.custom.dialog.ListDialog;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.BitmapSaver;
import com.custom.utils.CacheUtils;
import com.custom.utils.ImagePicker;
import com.custom.widget.CircleImageView;
import com.custom.widget.TopTitleBar;
import com.netease.nim.irecent.ExtraUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.team.model.Team;
import com.fennevo.qzl.DataCache;
import com.fennevo.qzl.bean.Area;
import com.fennevo.qzl.enums.PicsEnum;
import com.fennevo.qzl.utils.HttpApi;
import com.fennevo.qzl.utils.UserDisplayUtils;
import com.ui.dialog.AreaPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamEditActivity extends BaseActivity {
    /**
     * Cached team being edited; it stays null when the intent carries no team, and showTeamInfo
     * then leaves the views empty.
     */
    Team team;
    //队名
    private TextView nameText;
    //所在地区
    TextView regionText;
    //群头像
    CircleImageView avatarView;
    /**
     * Temporary image path set once in onCreate; it is passed to the camera intent and later
     * turned into the crop URI and the upload file.
     */
    private String photoFilePath;
    /**
     * URI of the image being cropped, kept by startCrop so applyCroppedAvatar can load it; while
     * null, applyCroppedAvatar does nothing.
     */
    private Uri photoUri;
    /**
     * 0x68 is 104; as a final field with a constant initializer, it can serve as a case label in
     * onActivityResult.
     */
    private final int groupNameRequestCode = 0x68;

    private void initViews() {
        //标题栏
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.topBar);
        //头像
        avatarView = (CircleImageView) findViewById(R.id.avatar);
        //群名称
        View nameView = findViewById(R.id.team_name);
        ((TextView) nameView.findViewById(R.id.title)).setText(R.string.team_name);
        nameText = (TextView) nameView.findViewById(R.id.content);

        //群地区
        View regionView = findViewById(R.id.team_region);
        ((TextView) regionView.findViewById(R.id.title)).setText(R.string.team_region);
        regionText = (TextView) regionView.findViewById(R.id.content);

        findViewById(R.id.choose_avatar_label).setOnClickListener(this);
        nameView.setOnClickListener(this);
        regionView.setOnClickListener(this);
        titleBar.setTitle("编辑群资料");
        titleBar.setOnLeftClick(new TeamEditCloseCallback(this));
    }

    public static void start(Context context, Team team) {
        Intent intent = new Intent(context, TeamEditActivity.class);
        intent.putExtra("TEAM_EXTRA", team);
        context.startActivity(intent);
    }

    private void startCrop(Uri uri) {
        photoUri = uri;
        ImagePicker.cropImage(this, photoUri);
    }

    private void showAreaDialog(Area myArea) {
        AreaPickerDialog areaPickerDialog = new AreaPickerDialog(mContext, myArea);
        areaPickerDialog.setCallback(new TeamEditAreaCallback(this));
        areaPickerDialog.show();
    }

    /**
     * Package-level static entries that forward to the private showAreaDialog and updateTeamInfo,
     * so classes in this package can reach them.
     */
    static void access$2200(TeamEditActivity activity, Area area) {
        activity.showAreaDialog(area);
    }

    static void access$2300(TeamEditActivity activity, JSONObject object) {
        activity.updateTeamInfo(object);
    }

    /**
     * The file is what gets uploaded, while the bitmap is handed to the listener; a loading
     * message is shown first.
     */
    private void uploadAvatar(File file, final Bitmap bitmap) {
        ProgressHelper.showLoadingWithMessage(mContext, false, getString(R.string.report_uploading));
        HttpApi.uploadFile(mContext, mHandler, file, new TeamEditAvatarUploadListener(this, bitmap));
    }

    //保存信息
    private void updateName(String name) {
        JSONObject params = new JSONObject();
        try {
            params.put("id", team.getId());
            params.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The new name shows on screen before the server answers; the request carries only id and
        // name, e.g. {"id":"123","name":"Hikers"}.
        nameText.setText(name);
        updateTeamInfo(params);
    }


    private void updateTeamInfo(JSONObject jsonObject) {
        ProgressHelper.showLoading(mContext, false);
        HttpApi.updateTeam(mContext, mHandler, jsonObject.toString(), new TeamEditSaveListener(this));
    }

    private void showTeamInfo() {
        if (team != null) {
            nameText.setText(team.getName());
            TeamExtra extra = ExtraUtils.getTeamExtra(team);
            if (extra != null) {
                // Region text is built from the province and city codes in the team extra; without
                // an extra, neither region nor avatar is shown.
                UserDisplayUtils.showCodeNames(extra.province, extra.city, regionText);
                //显示图片
                RecentViewHolderAsync.setHeadImage(mContext, avatarView, extra.avatarHd);
            }
        }
    }


    //开始打开相册
    final void openGallery() {
        // Package-private and final, so other classes in this package can call these; results come
        // back as 1003 for the gallery and 1004 for the camera.
        Intent intent = ImagePicker.getPickPhotoIntent();
        startActivityForResult(intent, 1003);
    }

    //开始拍照
    final void openCamera() {
        Intent intent = ImagePicker.getCameraIntent(photoFilePath);
        startActivityForResult(intent, 1004);
    }

    //显示头像显示弹出框
    private void showPhotoChoice() {
        // Offers taking a photo first, then picking one; the chosen PicsEnum goes to
        // TeamEditPicSelectCallback.
        List<PicsEnum> picEnums = new ArrayList<PicsEnum>();
        picEnums.add(PicsEnum.TAKE_PHOTO);
        picEnums.add(PicsEnum.PICK_PHOTO);
        ListDialog listDialog = new ListDialog<PicsEnum>(mContext, picEnums);
        listDialog.setCallback(new TeamEditPicSelectCallback(this));
        listDialog.show();
    }

    //对返回的图片的操作
    private void applyCroppedAvatar() {
        if (photoUri != null) {
            final Bitmap bitmap = UserDisplayUtils.loadBitmap(photoUri);
            BitmapSaver.saveBitmap(bitmap);
            uploadAvatar(new File(photoFilePath), bitmap);
        }
    }

    private void pickArea() {
        // Uses the area data cached in DataCache when present; otherwise DataCache is asked to
        // load it, with TeamEditAvatarCallback given the result.
        if (DataCache.getInstance().area != null) {
            showAreaDialog(DataCache.getInstance().area);
        } else {
            DataCache.getInstance().loadArea(mContext, mHandler, new TeamEditAvatarCallback(this));
        }
    }

    //返回 图片和信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1003:
                    // Gallery result: the URI of the picked image from the returned intent is sent
                    // to crop.
                    startCrop(data.getData());
                    break;
                case 1004:
                    // Camera result: the photo is expected at photoFilePath, so its file URI is
                    // cropped; this local hides the field, and startCrop copies it into the field.
                    Uri photoUri = Uri.fromFile(new File(photoFilePath));
                    startCrop(photoUri);
                    break;
                case 1005:
                    // 1005 is the code this activity treats as the crop result.
                    applyCroppedAvatar();
                    break;
                case groupNameRequestCode:
                    String groupName = data.getStringExtra("GROUP_NAME");
                    updateName(groupName);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_avatar_label:
                showPhotoChoice();
                break;
            case R.id.team_name:
                Intent intent = new Intent(mContext, TeamNameActivity.class);
                // The current name goes out under the same key that TeamNameActivity reads to
                // prefill its field.
                intent.putExtra("GROUP_NAME", nameText.getText().toString());
                startActivityForResult(intent, groupNameRequestCode);
                break;
            case R.id.team_region:
                pickArea();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_edit);
        // Set before any click is possible, so the camera and crop steps always have a path.
        photoFilePath = CacheUtils.getTempImagePath();
        initViews();
        if (getIntent().hasExtra("TEAM_EXTRA")) {
            team = (Team) getIntent().getSerializableExtra("TEAM_EXTRA");
            // Replaces the deserialized team with the cached instance of the same id, so the
            // screen shows cached data rather than the copy in the intent.
            team = TeamDataCache.getInstance().getTeamById(team.getId());
            showTeamInfo();
        }
    }

}
