/*
 * Shows the signed-in user's profile and sends changes to it. Avatar, nickname and gender arrive
 * in the launching intent as a ResponseUserInfo and are bound to the views. A new avatar passes
 * through camera or gallery, then a square crop, then decoding, JPEG compression and Base64, and
 * finally an UploadPic request. onActivityResult dispatches each step by request code, so
 * cameraUri and the crop fields must survive between the calls. A nickname returned under request
 * code 3 updates the text and sends UpdateUserInfo. Session data always comes from LoginManager.
 */
package com.alnevex.rent.lovecar.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.Base64Util;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.nutil.dialog.DialogManager;
import com.alnevex.nutil.fonticon.GciTextView;
import com.alnevex.rent.lovecar.R;
import com.alnevex.rent.lovecar.api.PicApi;
import com.alnevex.rent.lovecar.api.UserApi;
import com.alnevex.rent.lovecar.http.model.pic.ResponseUploadPic;
import com.alnevex.rent.lovecar.http.model.pic.SendUploadPicModel;
import com.alnevex.rent.lovecar.http.model.user.ResponseUserInfo;
import com.alnevex.rent.lovecar.http.model.user.SendUpdateUserInfoModel;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.utils.FileUtils;
import com.alnevex.rent.lovecar.utils.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**************************************************************
 * Function:个人资料
 **************************************************************/
public class PersonInfoActivity extends BaseActivity {

    // 路径
    private static final String portraitDir =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/loveCar/Portrait/";
    /******** layout ********/
    // title bar
    private TextView titleText;
    private GciTextView titleLeftButton;// 取消/返回
    // 头像
    private RelativeLayout userIconLayout;
    /**
     * Package-private, like nickNameText, sexText and several methods, so other classes in this
     * package, such as the listener objects built in bindListeners, can reach them.
     */
    ImageLoadingView userIconView;
    // 昵称
    private RelativeLayout nickNameLayout;
    TextView nickNameText;
    // 性别
    TextView sexText;
    private RelativeLayout sexLayout;
    // 绑定我的车辆
    private RelativeLayout myCarLayout;
    // 修改密码
    private RelativeLayout revisePwdLayout;
    // 相机拍照
    private Uri cameraUri;

    // 裁剪图片
    private String cropPath;
    /**
     * cropPath, cropFile and cropUri are set together by createCropOutputUri and describe only the
     * latest crop target. handleCropResult reads them after the crop screen returns.
     */
    private File cropFile;
    private Uri cropUri;
    /**
     * Holds the decoded crop only until it is compressed. handleCropResult then recycles it and
     * sets it back to null.
     */
    private Bitmap avatarBitmap;

    // 请求码
    private final int cropRequestCode = 0;
    /**
     * The three request codes are distinct. onActivityResult also handles a literal 3 for the
     * nickname screen.
     */
    private final int cameraRequestCode = 1;
    private final int albumRequestCode = 2;


    // 查询个人资料实体
    private ResponseUserInfo userInfo = new ResponseUserInfo();

    /**
     * These hold the values updateUserInfo sends. They start empty and are overwritten from the
     * intent.
     */
    String NickName = "";
    String gender = "";

    /******** life circle ********/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The custom title feature must be requested before setContentView. The title layout can
        // only be set after it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_person_info);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);

        // Views must exist before applyIntentData writes into them.
        initViews();
        applyIntentData(getIntent());
        bindListeners();
    }

    /******** event hander ********/
    /*
     * 初始化界面
     */
    private void initViews() {
        /******** title bar ********/
        titleText = (TextView) n(R.id.custom_txt_title);
        titleLeftButton = (GciTextView) n(R.id.custom_title_left);

        /*** 头像 ***/
        userIconLayout = (RelativeLayout) n(R.id.layout_person_info_user_icon);
        userIconView = (ImageLoadingView) n(R.id.iv_person_info_user_icon);

        /*** 昵称 ***/
        nickNameLayout = (RelativeLayout) n(R.id.layout_person_info_nickName);
        nickNameText = (TextView) n(R.id.tv_person_info_nickName);

        /*** 性别 ***/
        sexText = (TextView) n(R.id.tv_person_info_sex);
        sexLayout = (RelativeLayout) n(R.id.layout_person_info_sex);

        /*** 修改绑定车辆 ***/
        myCarLayout = (RelativeLayout) n(R.id.layout_person_info_myCar);

        /*** 修改密码 ***/
        revisePwdLayout = (RelativeLayout) n(R.id.layout_person_info_revisePwd);

        // 初始化文字
        titleText.setText("个人资料");
    }

    /*
     * 应用出入数据
     */
    private void applyIntentData(Intent data) {

        if (data != null) {
            // If the extra is missing, the default ResponseUserInfo is replaced by null and the
            // views keep their layout text.
            userInfo = (ResponseUserInfo) data.getSerializableExtra("ResponseUserInfo");

            if (userInfo != null) {
                // 绑定数据
                if (userInfo.UserPic != null && !"".equals(userInfo.UserPic)) {
                    // The image is loaded only for a non-empty URL, so an empty UserPic leaves the
                    // layout's default picture.
                    userIconView.setUrlPath(userInfo.UserPic);
                }
                // Concatenating "" turns each field into a String whatever its declared type.
                NickName = userInfo.NickName + "";
                gender = userInfo.Gender + "";
                nickNameText.setText(NickName);
                sexText.setText(gender);
            }
        }

    }

    /*
     * 绑定事件监听
     */
    private void bindListeners() {
        titleLeftButton.setOnClickListener(new PersonInfoCancelClickListener(this));
        userIconLayout.setOnClickListener(new ShowAvatarDialogClickListener(this));
        nickNameLayout.setOnClickListener(new ChangeNickNameClickListener(this));
        sexLayout.setOnClickListener(new ChooseSexClickListener(this));
        myCarLayout.setOnClickListener(new MyCarClickListener(this));
        revisePwdLayout.setOnClickListener(new ChangePasswordClickListener(this));
    }


    /**
     * Built once when the activity object is constructed, with this activity passed in.
     */
    View.OnClickListener clickListener = new AvatarSourceClickListener(this);

    /**
     * 打开相机
     */
    @SuppressLint("SimpleDateFormat")
    final void openCamera() {
        // imgPath stays empty when external storage is not mounted. The isEmpty check below uses
        // that as its signal.
        String imgPath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            imgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/loveCar/Camera/";
            File imgDir = new File(imgPath);
            if (!imgDir.exists()) {
                imgDir.mkdirs();
            }
        }

        if (TextUtils.isEmpty(imgPath)) {
            DialogManager.getInstance().showToast("无法保存照片，请检查SD卡是否挂载",this);
        } else {
            // Names the photo with a 14-digit timestamp to the second, so two shots in the same
            // second get the same name.
            SimpleDateFormat time = new SimpleDateFormat("yyyyMMddHHmmss");
            String imgName = "loveCar_" + time.format(new Date()) + ".jpg";
            // Kept in a field because the capture app writes to EXTRA_OUTPUT rather than returning
            // the image. The cameraRequestCode result reads this Uri back.
            cameraUri = Uri.fromFile(new File(imgPath, imgName));

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, cameraRequestCode);
        }
    }

    /**
     * 打开图库
     */
    final void openGallery() {
        // Below API 19 a GET_CONTENT chooser is used, otherwise a PICK on the external image
        // store. Both report under albumRequestCode, so the result path is the same.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), albumRequestCode);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), albumRequestCode);
        }
    }

    /**
     * 裁剪图片
     */
    private void cropImage(Uri photoUri) {
        // The crop intent is built with the source image as its data before photoUri is reused
        // below.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(photoUri, "image/*");
        // From here photoUri holds the output location, not the source. It is null when storage is
        // not mounted, and then no crop starts (createCropOutputUri already showed a toast).
        photoUri = createCropOutputUri(photoUri);
        if (photoUri == null) {
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.putExtra("crop", "true");
        // Asks for a 1:1 crop scaled to 500×500.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        // The cropped file is picked up in onActivityResult under cropRequestCode.
        startActivityForResult(intent, cropRequestCode);
    }

    /**
     * 创建裁剪后图片的保存路径
     */
    @SuppressLint("SimpleDateFormat")
    private Uri createCropOutputUri(Uri photoUri) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dirFile = new File(portraitDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }

            SimpleDateFormat time = new SimpleDateFormat("yyyyMMddHHmmss");
            // The extension comes from getScaleSuffix when that returns non-empty text, otherwise
            // from the file path resolved for the Uri.
            String suffix = ImageUtils.getScaleSuffix(photoUri);
            String imgPath = TextUtils.isEmpty(suffix) ? ImageUtils.getPathFromUri(this,photoUri) : suffix;
            String extension = FileUtils.getFileExtension(imgPath);
            // 无法识别扩展名时默认使用 jpg
            String imgName =
                    "loveCar_crop_" + time.format(new Date()) + "."
                            + (extension.isEmpty() ? "jpg" : extension);

            // Each call overwrites the previous crop target, so only the newest crop can be
            // uploaded.
            cropPath = portraitDir + imgName;
            cropFile = new File(cropPath);
            cropUri = Uri.fromFile(cropFile);

            return cropUri;
        } else {
            DialogManager.getInstance().showToast("无法保存上传的头像，请检查SD卡是否挂载",this);
        }

        return null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results of every kind are ignored, including nickname edits.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            // These case labels compile only because the request-code fields are final with
            // constant initializers.
            case cropRequestCode:
                handleCropResult();
                break;
            case cameraRequestCode:
                // The capture result carries no image here; the file written to cameraUri is
                // cropped instead.
                cropImage(cameraUri);
                break;
            case albumRequestCode:
                // The gallery returns the chosen image's Uri in data.
                if (data != null)
                    cropImage(data.getData());
                break;
            // Code 3 is a literal and not one of the request-code fields. The new nickname comes
            // back in the "NickName" extra.
            case 3:// 修改用户昵称
                if (data != null) {
                    NickName = data.getStringExtra("NickName");
                    nickNameText.setText(NickName + "");
                    // 提交服务器修改个人资料
                    updateUserInfo();
                }
            // Case 3 has no break and falls into default, which only breaks.
            default:
                break;
        }
    }

    /**
     * 处理裁剪结果
     */
    private void handleCropResult() {
        // The isEmpty check short-circuits before cropFile is touched, since cropFile is set only
        // together with cropPath.
        if (!TextUtils.isEmpty(cropPath) && cropFile.exists()) {
            avatarBitmap = ImageUtils.decodeSampledBitmap(cropPath, 200, 200);
        } else {
            DialogManager.getInstance().showToast("图像不存在，上传失败",this);
        }

        // avatarBitmap is null when decoding was skipped or returned null, because it is reset
        // after every upload. Nothing is uploaded then.
        if (avatarBitmap != null) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            // Re-encodes at JPEG quality 80 into memory.
            avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 80, b);

            // The bytes are already in the stream, so the bitmap's memory can be released before
            // encoding to Base64.
            avatarBitmap.recycle();
            avatarBitmap = null;
            // 将用户头像数据转换成base64
            String pictureBase64 = Base64Util.encode(b.toByteArray());

            try {
                // Closing a ByteArrayOutputStream has no effect, so the catch branch does not
                // change the upload.
                b.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            uploadAvatar(pictureBase64);
        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(String avatarBase64) {
        SendUploadPicModel model = new SendUploadPicModel();
        // Each of these calls requires a stored login response.
        model.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        model.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        model.Source = 0;
        // ObjId is the user's own id, so the picture is attached to this user.
        model.ObjId = LoginManager.getInstance().getLoginResponse().UserId;
        model.PicType = 10;//用户头像
        model.PicId = "UserPicture";//用户头像
        model.PictureBase64 = avatarBase64;
        model.AppVer = AppUtils.getVersionName(this);
        // The reply is parsed as ResponseUploadPic by a callback built with this activity.
        PicApi.getInstance().httptask("UploadPic", model, this, new UploadPicCallback(this,ResponseUploadPic.class),"");
    }


    /**
     * 修改用户信息
     */
    final void updateUserInfo() {

        SendUpdateUserInfoModel model = new SendUpdateUserInfoModel();
        model.UserId = LoginManager.getInstance().getLoginResponse().UserId;
        model.SessionKey = LoginManager.getInstance().getLoginResponse().SessionKey;
        model.Source = 0;
        model.AppVer = AppUtils.getVersionName(this);

        // Both fields are always sent together, so a nickname change also resends the gender read
        // at start.
        model.NickName = NickName;
        model.Gender = gender;

        UserApi.getInstance().httptask("UpdateUserInfo", model, this, new ProfileSaveCallback(this,Object.class),"");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes with RESULT_CANCELED and consumes the key; other keys go to the
        // superclass.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(RESULT_CANCELED, intent);
            this.finish();
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

}
