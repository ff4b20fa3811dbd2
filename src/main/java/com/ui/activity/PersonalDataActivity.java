/*
 * Shows the signed-in user's profile as labelled rows and lets the user edit the name, gender,
 * location and avatar, or open the QR code, title and ranking screens. Name edits come back
 * through onActivityResult from ProfileNameActivity, gender and avatar choices go through one
 * shared list dialog whose meaning is set by pickType, and location uses an area picker fed from
 * DataCache, loading the data first when it is not cached. Each edit is built into a small JSON
 * object and sent by submitProfile with a loading indicator. The avatar flow runs camera or
 * gallery, then crop, then upload, carrying state in photoPath and photoUri. refreshUserInfo
 * re-reads the user on create and on every resume, so edits made elsewhere show up when the screen
 * returns.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.custom.account.UserManager;
import com.custom.activity.BaseActivity;
import com.custom.activity.UWebActivity;
import com.custom.cbean.CodeValue;
import com.custom.cbean.Company;
import com.custom.cbean.Profile;
import com.custom.cbean.User;
import com.custom.dialog.ListDialog;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.BitmapSaver;
import com.custom.utils.CacheUtils;
import com.custom.utils.ImagePicker;
import com.custom.widget.CircleImageView;
import com.custom.widget.TopTitleBar;
import com.netease.nim.irecent.ExtraUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.fennevo.qzl.DataCache;
import com.fennevo.qzl.bean.Area;
import com.fennevo.qzl.enums.PicsEnum;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.UserDisplayUtils;
import com.ui.dialog.AreaPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataActivity extends BaseActivity{


    /**
     * Request code for ProfileNameActivity; onActivityResult matches it to read the edited name
     * from the "GROUP_NAME" extra.
     */
    private final int groupNameRequestCode = 100;

    /**
     * 修改个人信息类型选择
     */
    int pickType;

    /**
     * Seeded from the profile in refreshUserInfo and passed to the area dialog as its starting
     * selection.
     */
    String provinceCode;
    String cityCode;
    String districtCode;

    String extraInfo;

    User user;
    Profile profile;
    CircleImageView avatar;
    private TextView accountText;
    private TextView nameText;
    TextView genderText;
    TextView locationText;

    private TextView honorText;

    private ListDialog listDialog;

    private AreaPickerDialog areaDialog;

    /**
     * Temporary image path from CacheUtils, fixed in onCreate; the camera intent is built with it,
     * and the crop and upload steps open a File at this same path.
     */
    private String photoPath;

    /**
     * Image chosen for cropping; set by setPhotoUri and read by uploadPhoto, which does nothing
     * while it is still null.
     */
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        // initViews must run before refreshUserInfo, because the refresh writes into the row views
        // and may remove the name row's click listener that initViews installs.
        initViews();
        photoPath = CacheUtils.getTempImagePath();
        refreshUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
    }


    /**
     * Leaves every row untouched when there is no user or no profile. Gender and location are only
     * rewritten when present, so a missing value keeps whatever was shown before, and cityCode
     * keeps its old value when the profile has a province but no city.
     */
    final void refreshUserInfo(){
        user = UserManager.getInstance().getUser(mContext);
        if(user != null){
            accountText.setText(user.mobile);
            if(user.profile != null){
                profile = user.profile;
                RecentViewHolderAsync.setHeadImage(mContext, avatar, profile.avatarHd);
                nameText.setText(RecentViewHolderAsync.getName(profile.name));
                if(profile.gender != null){
                    genderText.setTag(profile.gender.code);
                    genderText.setText(profile.gender.name);
                }

                if(profile.province != null){
                    UserDisplayUtils.showCodeNames(profile.province, profile.city, locationText);
                    provinceCode = profile.province.code;
                    if (profile.city != null) {
                        cityCode = profile.city.code;
                    }
                }

                // Only the first company is shown; with no companies the row falls back to the
                // default title string.
                if(profile.companys != null && !profile.companys.isEmpty()){
                    Company company = profile.companys.get(0);
                    honorText.setText(ExtraUtils.getIntroStr(company.companyName, company.companyPostName));
                }else{
                    honorText.setText(getString(R.string.i_honor_title));
                }


                // A verified profile's name row loses its arrow icon, gets a plain white
                // background and has its listener cleared, so the name can no longer be opened for
                // editing.
                if(profile.verified){
                    View view = findViewById(R.id.layout_nick);
                    view.findViewById(R.id.icon).setVisibility(View.GONE);
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    view.setOnClickListener(null);
                }
            }
        }
    }

    public static void start(Context context){
        Intent intent = new Intent(context, PersonalDataActivity.class);
        context.startActivity(intent);
    }

    private void initViews(){
        TopTitleBar topTitleBar = (TopTitleBar) findViewById(R.id.top_bar);
        avatar = (CircleImageView) findViewById(R.id.iv_head);
        // Each row layout shares the tv_key, tv_value and icon child ids, so the same lookups are
        // repeated on every row, and the value TextViews are kept as fields for refreshUserInfo.
        View rowLayout = findViewById(R.id.layout_account);
        ((TextView) rowLayout.findViewById(R.id.tv_key)).setText("账号");
        accountText = (TextView) rowLayout.findViewById(R.id.tv_value);
        rowLayout.findViewById(R.id.icon).setVisibility(View.GONE);

        rowLayout = findViewById(R.id.layout_nick);
        ((TextView) rowLayout.findViewById(R.id.tv_key)).setText("姓名");
        nameText = (TextView) rowLayout.findViewById(R.id.tv_value);
        rowLayout.setOnClickListener(this);

        rowLayout = findViewById(R.id.layout_qr);
        ((TextView) rowLayout.findViewById(R.id.tv_key)).setText("我的二维码");
        rowLayout.findViewById(R.id.iv_qr).setVisibility(View.VISIBLE);
        rowLayout.findViewById(R.id.tv_value).setVisibility(View.GONE);
        rowLayout.setOnClickListener(this);

        rowLayout = findViewById(R.id.layout_gender);
        ((TextView) rowLayout.findViewById(R.id.tv_key)).setText("性别");
        genderText = (TextView) rowLayout.findViewById(R.id.tv_value);
        rowLayout.setOnClickListener(this);

        rowLayout = findViewById(R.id.layout_location);
        ((TextView) rowLayout.findViewById(R.id.tv_key)).setText("所在地");
        locationText = (TextView) rowLayout.findViewById(R.id.tv_value);
        rowLayout.setOnClickListener(this);

        rowLayout = findViewById(R.id.layout_honor);
        ((TextView) rowLayout.findViewById(R.id.tv_key)).setText("头衔");
        honorText = (TextView) rowLayout.findViewById(R.id.tv_value);
        rowLayout.setOnClickListener(this);

        rowLayout = findViewById(R.id.layout_live_rank);
        ((TextView) rowLayout.findViewById(R.id.tv_key)).setText("查看我的排名");
        rowLayout.findViewById(R.id.tv_value).setVisibility(View.GONE);
        rowLayout.setOnClickListener(this);

        findViewById(R.id.layout_avatar).setOnClickListener(this);
        avatar.setOnClickListener(this);
        topTitleBar.setTitle("个人资料");
        topTitleBar.setOnLeftClick(new PersonalDataFinishCallback(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.layout_gender:
                // Must be set before showGenderPicker, because getGenderList reads it to choose
                // the list.
                pickType = 1;
                showGenderPicker();
                break;
            case R.id.layout_location:
                loadAreas();
                break;
            case R.id.layout_nick:
                // The current name is passed along so the edit screen can prefill it; the result
                // returns under groupNameRequestCode.
                ProfileNameActivity.start(this, groupNameRequestCode, nameText.getText().toString());
                break;
            case R.id.layout_qr:
                QrcodeMineActivity.start(mContext);
                break;
            case R.id.layout_avatar: {
                pickType = 0;
                List<PicsEnum> list = new ArrayList<>();
                list.add(PicsEnum.TAKE_PHOTO);
                list.add(PicsEnum.PICK_PHOTO);
                showListDialog(list);
                break;
            }
            case R.id.iv_head:
                if(!TextUtils.isEmpty(photoPath)){
                }
                break;
            case R.id.layout_honor:
                Intent intent = new Intent(mContext, HonorTitleActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_live_rank:
                UWebActivity.start(mContext, "http://api.app.example/news_prj/rank.html", false);
                break;
        }
    }

    /**
     * One dialog and one callback serve both the avatar options and the gender codes: the dialog
     * is built once, and later calls only swap its items, so the callback is attached on first use
     * only.
     */
    void showListDialog(List data){
        if(listDialog == null){
            listDialog = new ListDialog(mContext, data);
            listDialog.setCallback(new PersonalDataPickCallback(this));
        }else{
            listDialog.setItems(data);
        }
        if(!listDialog.isShowing()){
            listDialog.show();
        }
    }

    /**
     * Returns null for any pickType other than 1. Callers must make sure the codes are loaded,
     * as showGenderPicker does.
     */
    final List<CodeValue> getGenderList(){
        // Raw List so the cached gender list can be returned as List<CodeValue> without a cast;
        // any pickType other than 1 gives null.
        List list = null;
        switch (pickType){
            case 1:
                list = DataCache.getInstance().codes.gender; break;
        }
        return list;
    }


    private void updateName(String nickName){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", nickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        submitProfile(jsonObject);
    }

    void updateGender(String genderCode){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gender", genderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        submitProfile(jsonObject);
    }

    /**
     * Both codes go in one request, for example province "P1" and city "C1" give
     * {"province":"P1","city":"C1"}.
     */
    void updateArea(String provinceCode, String cityCode){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("province", provinceCode);
            jsonObject.put("city", cityCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        submitProfile(jsonObject);
    }

    private void submitProfile(JSONObject jsonObject){
        // The loading indicator is shown before the request starts, and the response handler
        // receives this activity.
        ProgressHelper.showLoading(mContext, false);
        ApiRequests.updateProfile(mContext, mHandler, jsonObject.toString(), new PersonalDataSaveResponseHandler(this));
    }





    /**
     * Uses the cached area tree when present; otherwise DataCache loads it and is given a callback
     * built on this activity.
     */
    private void loadAreas(){
        if(DataCache.getInstance().area != null){
            showAreaDialog(DataCache.getInstance().area);
        }else{
            DataCache.getInstance().loadArea(mContext, mHandler, new PersonalDataUserCallback(this));
        }

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancelled pick or crop, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case groupNameRequestCode:
                    String nickName = data.getStringExtra("GROUP_NAME");
                    updateName(nickName);
                    break;
                // Gallery result from openGallery: the picked image is loaded from the returned
                // URI and saved, then the file at photoPath is handed to the crop step.
                case 1003:
                    Bitmap bitmap = UserDisplayUtils.loadBitmap(data.getData());
                    BitmapSaver.saveBitmap(bitmap);
                    File file = new File(photoPath);
                    setPhotoUri(Uri.fromFile(file));
                    break;
                // Camera result from openCamera, whose intent was built with photoPath, so the
                // file at that path goes straight to cropping.
                case 1004:
                    file = new File(photoPath);
                    setPhotoUri(Uri.fromFile(file));
                    break;
                // The crop finished; the image at photoUri is uploaded.
                case 1005:
                    uploadPhoto();
                    break;

            }
        }
    }

    /**
     * Stores the URI before starting the crop so that uploadPhoto can find it when the crop result
     * arrives.
     */
    private void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
        ImagePicker.cropImage(this, photoUri);
    }


    /**
     * Reloads the chosen image, saves it, and uploads the file at photoPath; the bitmap is passed
     * along with the file to the upload response handler.
     */
    private void uploadPhoto(){
        if(photoUri != null){
            Bitmap bitmap = UserDisplayUtils.loadBitmap(photoUri);
            BitmapSaver.saveBitmap(bitmap);
            File file = new File(photoPath);
            uploadAvatar(file, bitmap);
        }
    }




    /**
     * The dialog is created once, and its starting selection is set only at creation, so later
     * changes to provinceCode or cityCode do not move the selection of an existing dialog.
     */
    void showAreaDialog(Area area) {
        if (areaDialog == null) {
            areaDialog = new AreaPickerDialog(mContext, area);
            areaDialog.setAreaData(provinceCode, cityCode);
            areaDialog.setCallback(new PersonalDataAreaCallback(this));
        }

        if(!areaDialog.isShowing()){
            areaDialog.show();
        }
    }

    /**
     * Shows the gender list from cached codes, or loads the codes first with a callback on this
     * activity when they are not cached.
     */
    private void showGenderPicker() {
        if (DataCache.getInstance().codes != null) {
            showListDialog(getGenderList());
        } else {
            DataCache.getInstance().loadCodes(mContext, mHandler, new PersonalDataRefreshCallback(this));
        }
    }

    private void uploadAvatar(File file, Bitmap bitmap) {
        ProgressHelper.showLoading(mContext, false);
        ApiRequests.uploadProfilePhoto(mContext, mHandler,
                file, new AvatarUploadResponseHandler(this, bitmap));
    }

    final void openGallery() {
        Intent intent = ImagePicker.getPickPhotoIntent();
        startActivityForResult(intent, 1003);
    }

    final void openCamera() {
        Intent intent = ImagePicker.getCameraIntent(photoPath);
        startActivityForResult(intent, 1004);
    }


}
