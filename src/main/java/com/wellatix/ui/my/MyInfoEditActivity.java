/*
 * Lets the user edit their profile (avatar, nickname, sex, city and a short bio) and submit it to
 * the server. On creation the screen first fills from the cached AppData user, then refreshes from
 * userGetInfo, and prefetches the city list for the city dialog. The nickname comes back through
 * an activity result, while sex and city come back as HandlerMgr messages handled in
 * handleMessage. A chosen avatar is cropped, uploaded as Base64, and the returned picture
 * reference is kept in headPic. Submitting sends everything and broadcasts the updated model.
 */
package com.wellatix.ui.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.app.view.GlideEngine;
import com.wellatix.model.CityListModel;
import com.wellatix.model.UserModel;
import com.wellatix.ui.dialog.MyUserCitySelectDialog;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import droid.frame.activity.HandlerMgr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jo.android.dialog.JoDialog;
import jo.android.findview.OnClick;
import jo.android.text.JoTextWatcher;

public class MyInfoEditActivity extends BaseWellatixActivity {
    private TextView mNickName;
    private TextView mSexText;
    private TextView mPhoneText;
    private TextView mCityText;
    private EditText mProfileEdit;
    private TextView mProfileCountText;
    private ImageView mHeaderImage;
    private View mVerify1, mVerify2, mVerify3;

    /**
     * Server-side reference to the uploaded avatar, taken from the "pic" entry of the upload
     * response; it stays null unless an upload succeeds in this activity and is passed unchanged
     * to userSetInfo on submit.
     */
    private String headPic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_info_edit);
        setAppTitle("编辑资料", true, false);

        // Caps the bio at 16 characters and keeps the counter in step: pasting 20 characters keeps
        // the first 16, setText("") re-enters this watcher showing "0/16", setText(character)
        // re-enters with length 16 showing "16/16", and setSelection(16) puts the cursor at the
        // end.
        mProfileEdit.addTextChangedListener(new JoTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 16) {
                    CharSequence character = s.subSequence(0, 16);
                    mProfileEdit.setText("");
                    mProfileEdit.setText(character);
                    mProfileEdit.setSelection(16);
                } else {
                    mProfileCountText.setText(s.length() + "/16");
                }
            }
        });

        // Drawing the cached model first fills the screen at once; the network response below
        // draws again over it and also refreshes the cache.
        initView(AppData.getUserModel());

        AppHttp.userGetInfo(new JoHttpCallback<ApiResponse<UserModel>>() {
            @Override
            public void onSuccess(ApiResponse<UserModel> data) {
                AppData.setUserModel(data.data);
                initView(data.data);
            }
        });

        // Cached so my_city_layout can hand the list to the city dialog; a tap before this
        // response arrives gets whatever AppData held at that moment.
        AppHttp.cityList(new JoHttpCallback<ApiResponse<List<CityListModel>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CityListModel>> data) {
                AppData.setCityListModel(data.data);
            }
        });
    }

    /**
     * Copies one user model into the views; called with the cached model and again with the server
     * model, so every field is overwritten each time.
     */
    private void initView(UserModel model) {
        MyFragment.setHeaderImage(this, model.avatar, mHeaderImage);
        mNickName.setText(model.userName);
        String sex = "";
        // Maps the sex code to its label: "1" gives 男, "2" gives 女, and any other value, including
        // null, leaves the label empty.
        if ("1".equals(model.sex)) {
            sex = "男";
        } else if ("2".equals(model.sex)) {
            sex = "女";
        }
        mSexText.setText(sex);
        mPhoneText.setText(model.phone);
        mCityText.setText(model.city);
        mProfileEdit.setText(model.desc);
        // Each marker shows only when its status equals "0"; any other value, including null,
        // hides it.
        if ("0".equals(model.avatarStatus)) {
            mVerify1.setVisibility(View.VISIBLE);
        } else {
            mVerify1.setVisibility(View.GONE);
        }
        if ("0".equals(model.userNameStatus)) {
            mVerify2.setVisibility(View.VISIBLE);
        } else {
            mVerify2.setVisibility(View.GONE);
        }
        if ("0".equals(model.descStatus)) {
            mVerify3.setVisibility(View.VISIBLE);
        } else {
            mVerify3.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // 2001 carries the label chosen in MyInfoSexEditDialog and 2002 a city label; msg.obj + ""
        // turns a null payload into the text "null".
        switch (msg.what) {
            case 2001:
                mSexText.setText(msg.obj + "");
                break;
            case 2002:
                mCityText.setText(msg.obj + "");
                break;
        }
        return super.handleMessage(msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 101 matches the request code used by my_nick_name_layout, and the "user_nick_name" key
        // must match the extra MyNickNameEditActivity puts in its result.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            String nickName = data.getStringExtra("user_nick_name");
            mNickName.setText(nickName);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick
    public void on_my_info_header_image() {
        // If CAMERA is already granted the picker flow starts directly; otherwise the explanation
        // dialog is shown first, and its confirm button starts the same flow.
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            requestCameraPermission();
        } else
            dialogPermission();
    }

    private void requestCameraPermission() {
        //判断是否已经赋予权限
        //添加到申请权限队列
        ArrayList<String> permissions = new ArrayList<>();
        // Asks only for CAMERA, only when it is missing, under request code 127.
        if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.CAMERA);
        }

        //发起申请
        if (permissions.size() > 0) {
            requestPermissions(permissions.toArray(new String[permissions.size()]), 127);
        }

        // The picker opens straight after the request is issued, not from a permission-result
        // callback. Single selection with a circular crop means the result list is read as one
        // cropped image.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)//单选
                .isEnableCrop(true)//裁剪
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)
                .isDragFrame(true)//是否可拖动裁剪框(固定)
                .rotateEnabled(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        System.out.println(result);
                        // With cropping enabled, the cut path points to the cropped file, and that
                        // file, not the original, is uploaded.
                        String cutPath = result.get(0).getCutPath();
                        Bitmap bitmap = BitmapFactory.decodeFile(cutPath);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The cropped file is re-encoded as JPEG at quality 100, and those bytes
                        // are what gets Base64-encoded below.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 参数：图片格式、图片质量、目标输出流
                        byte[] bytes = baos.toByteArray(); // 字节数组输出流转成字节数组
                        try {
                            baos.close(); // 关闭字节输出流
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Base64.DEFAULT breaks the output into lines, so the uploaded string
                        // contains line breaks.
                        String imageCode = Base64.encodeToString(bytes, Base64.DEFAULT); // 字节数组转base64
                        // Dismissed in onSuccess and onFailed.
                        showLoadingDialog("图片上传中");
                        AppHttp.userSetHeadImage(new JoHttpCallback<ApiResponse<Map<String, String>>>() {
                            @Override
                            public void onSuccess(ApiResponse<Map<String, String>> data) {
                                dismissLoadingDialog();
                                // Only the reference is stored; the profile itself is not updated
                                // until on_my_edit_submit sends it.
                                headPic = data.data.get("pic");
                            }

                            @Override
                            public void onFailed(ApiResponse<Map<String, String>> response) {
                                super.onFailed(response);
                                dismissLoadingDialog();
                            }
                        }, imageCode);

                        // The preview is shown from the local cropped file right away, without
                        // waiting for the upload to finish or succeed.
                        MyFragment.setHeaderImage(getActivity(), cutPath, mHeaderImage);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @OnClick
    public void my_nick_name_layout() {
        // The result arrives in onActivityResult under the same code 101.
        startActivityForResult(MyNickNameEditActivity.class, 101);
    }

    @OnClick
    public void my_sex_layout() {
        // The dialog always opens with 男 preselected, whatever mSexText currently shows; its save
        // button answers with message 2001.
        new MyInfoSexEditDialog().showDialog(getActivity(), "男");
    }

    @OnClick
    public void my_city_layout() {
        // Uses the list prefetched in onCreate.
        List<CityListModel> cityListModel = AppData.getCityListModel();
        MyUserCitySelectDialog dialog = new MyUserCitySelectDialog(this, cityListModel);
        dialog.show();
    }

    @OnClick
    public void on_my_edit_submit() {
        showLoadingDialog();
        AppHttp.userSetInfo(new JoHttpCallback<ApiResponse<UserModel>>() {
            @Override
            public void onSuccess(ApiResponse<UserModel> data) {
                dismissLoadingDialog();
                showSuccess();
                UserModel model = data.data;
                AppData.setUserModel(data.data);
                // Broadcasts the server's updated model as message 2003 to any registered handler.
                HandlerMgr.sendMessage(2003, model);
            }

            @Override
            public void onFailed(ApiResponse<UserModel> response) {
                super.onFailed(response);
                dismissLoadingDialog();
            }
        }, mNickName.getText().toString()
                , mSexText.getText().toString()
                , mCityText.getText().toString()
                , mProfileEdit.getText().toString()
                , headPic
        );
    }

    private void dialogPermission() {
        JoDialog dialog = new JoDialog(this);
        dialog.setContentView(R.layout.dialog_permission_desc);
        dialog.setLayoutGravity(Gravity.CENTER);
        dialog.show();
        // The dialog can only be closed through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView privacy_text1 = dialog.findViewById(R.id.privacy_text1);
        privacy_text1.setText("使用此功能将申请相机和存储权限，申请相机权限的目的是使用相机拍照以便更换头像。申请存储权限的目的是一方面将拍摄的照片存储到手机相册，另一方面可以选择相册的照片更换头像");

        dialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the permission request and the picker, then closes the explanation.
                requestCameraPermission();
                dialog.dismiss();
            }
        });
    }
}
