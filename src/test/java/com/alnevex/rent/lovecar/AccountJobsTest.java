/*
 * Drives the account screens end to end under Robolectric, against BackendServer on loopback. Each
 * test takes a fresh phone number and registers through LoginActivity and RegisterActivity, using
 * captcha and SMS codes read back from BackendServer; it then logs in and works through
 * MainActivity's User tab, PersonInfoActivity and the screens it opens. The helpers chain Intents:
 * a click makes the app start a screen, and follow launches it from that Intent. Results of
 * screens started for result are handed back by hand with receiveResult. personInfo stores the
 * main screen and its opening request in static fields, so it must run before anything reads them.
 * otherPhone and hash post straight to the server as a second device would, changing account state
 * without the app's screens.
 */
package com.alnevex.rent.lovecar;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevex.nutil.control.image.ImageLoadingView;
import com.alnevex.rent.lovecar.session.AppPreferences;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.ui.ChangeNickNameActivity;
import com.alnevex.rent.lovecar.ui.ChangePasswdActivity;
import com.alnevex.rent.lovecar.ui.ForgetPwdActivity;
import com.alnevex.rent.lovecar.ui.LoginActivity;
import com.alnevex.rent.lovecar.ui.MainActivity;
import com.alnevex.rent.lovecar.ui.PersonInfoActivity;
import com.alnevex.rent.lovecar.ui.RegisterActivity;
import com.alnevex.rent.lovecar.utils.PasswordUtil;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account and profile: register, log in, reset and change the password, the User tab,
 * person info and the 401 answer, driven through the app's own screens against the back-end stand-in.
 */
public class AccountJobsTest extends AppTestBase {

    /** A phone number of its own for each account: the stand-in's users live as long as the JVM. */
    static String newPhone() {
        // "139" plus a zero-padded eight-digit random number gives eleven digits; for example,
        // nextInt returning 4321 yields "13900004321". The number space is 100,000,000, so a
        // repeat is unlikely but not excluded.
        return "139" + String.format("%08d", ThreadLocalRandom.current().nextInt(100000000));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The code drawn in the captcha image the screen shows (the user reads it off the picture). */
    static String captchaShown(ImageLoadingView image) {
        // The URL is read only after a bitmap has loaded, so the code looked up belongs to the
        // picture actually shown.
        waitUntil("the captcha picture", 10000, () -> image.getDrawable() instanceof BitmapDrawable);
        String url = image.getUrlPath();
        // Takes the last path segment and drops its final four characters; a path ending in
        // "/abc.jpg" gives "abc", which is the key passed to captchaCode.
        return BackendServer.captchaCode(url.substring(url.lastIndexOf('/') + 1, url.length() - 4));
    }

    /** Asks for the SMS code with the captcha read off the screen; returns the code the phone gets. */
    static String requestSms(Activity screen, int phoneId, int captchaId, int imageId, int buttonId, String phone) {
        type(screen, phoneId, phone);
        type(screen, captchaId, captchaShown((ImageLoadingView) screen.findViewById(imageId)));
        Button button = screen.findViewById(buttonId);
        button.performClick();
        // The countdown label "59S" is waited for before smsCode is read, so the lookup comes
        // after the send request; the button must also be disabled while counting.
        waitUntil("the countdown", 10000, () -> "59S".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        return BackendServer.smsCode(phone);
    }

    /** LoginActivity → 立即注册, captcha, SMS code, then 注册 closes the screen. */
    static void register(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, null);
        login.findViewById(R.id.tv_login_register).performClick();
        // The register link makes the app start RegisterActivity; nextStarted takes that Intent
        // off the queue and follow launches it.
        RegisterActivity screen = follow(nextStarted());
        String sms = requestSms(screen, R.id.et_register_phone_num, R.id.et_register_SMSCodeImg_code,
                R.id.iv_register_get_SMSCodeImg, R.id.btn_register_SMScode, phone);
        // The nickname is "车友" plus the phone's last four digits, e.g. 13900004321 gives "车友4321";
        // the profile and nickname tests expect exactly this form.
        type(screen, R.id.et_register_NickName, "车友" + phone.substring(7));
        type(screen, R.id.et_register_SMScode, sms);
        type(screen, R.id.et_register_new_pwd, password);
        type(screen, R.id.et_register_new_pwd_again, password);
        screen.findViewById(R.id.btn_register).performClick();
        // The register screen finishing is the success sign checked here; the login screen is then
        // finished so that none stays open behind later steps.
        waitUntil("the register screen to close", 10000, screen::isFinishing);
        login.finish();
    }

    /** Logs in on LoginActivity; returns the screen it leaves open (finished on success). */
    static LoginActivity tryLogin(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.et_login_phone_num, phone);
        type(login, R.id.et_login_pwd, password);
        // The click returns at once; callers wait for the outcome themselves, through started,
        // dialogShows or settle.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    static MainActivity login(String phone, String password) {
        LoginActivity login = tryLogin(phone, password);
        // Waits for the MainActivity Intent; the login screen must already be finishing once it
        // has appeared.
        Intent next = started(MainActivity.class);
        assertTrue(login.isFinishing());
        return follow(next);
    }

    /** Waits for the app to start a screen of the given class, passing over others it started. */
    static Intent started(Class<?> type) {
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda hand the matching Intent out. Each poll removes the
        // next started Intent from the queue, so Intents for other screens are consumed and lost.
        waitUntil(type.getSimpleName(), 15000, () -> (next[0] = nextStarted()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

    static void clickInDialog(int id) {
        // Acts on the latest dialog only, so the wanted dialog must be the last one shown.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** The same account on another phone: a request straight to the stand-in, as that phone's app sends it. */
    static String otherPhone(String cmd, String json) {
        // The command is prefixed with "User/" and sent through post, so "Login" reaches
        // .../AC_Front/User/Login; the whole reply comes back as JSON text.
        return post("User/" + cmd, JsonParser.parseString(json).getAsJsonObject()).toString();
    }

    static String hash(String phone, String password) {
        // PasswordUtil is keyed by the phone's first eight characters, e.g. "13900004321" gives
        // "13900004"; requests sent with otherPhone carry this digest in place of the plain
        // password.
        return PasswordUtil.encrypt(password, phone.substring(0, 8));
    }

    /** The User tab of MainActivity once its profile has loaded: the fragment's view that is shown. */
    static View userTab(MainActivity main) {
        main.findViewById(R.id.layout_main_user).performClick();
        ViewGroup box = main.findViewById(R.id.layout_main_fragment);
        // The "昵称：" label appears in the container only once the profile has loaded, so waiting
        // for it means the tab's data is in place.
        waitUntil("the profile", 10000, () -> texts(box).contains("昵称："));
        // The container can hold more than one child. The first visible child is returned, and the
        // test fails if none is visible.
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i).getVisibility() == View.VISIBLE) {
                return box.getChildAt(i);
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** The main screen and the request that opened person info from its User tab (set by personInfo). */
    static MainActivity main;
    /**
     * Holds the request person info was started with, so its result can later be delivered to main
     * with receiveResult.
     */
    static IntentForResult opened;

    /** A fresh account, logged in, on its person-info screen opened from the User tab. */
    static PersonInfoActivity personInfo(String phone) {
        // The password is fixed at "secret1"; the password-change tests type it as the old
        // password.
        register(phone, "secret1");
        main = login(phone, "secret1");
        userTab(main).findViewById(R.id.layout_user_personInfo).performClick();
        // Person info is started for result, so its IntentForResult is taken from main's shadow
        // and kept for handing its result back.
        opened = shadowOf(main).getNextStartedActivityForResult();
        return follow(opened.intent);
    }

    /** What the camera or the crop screen does: writes a picture where the Intent asked. */
    static void writePicture(Uri where, int width, int height) {
        // Writes a black JPEG of the given size at the Uri's file path, creating parent folders
        // first. An IOException is rethrown unchecked, so callers need no throws clause.
        try {
            File file = new File(where.getPath());
            file.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The device's media scanner, which Android asks to index a camera's file:// output: content Uri → file. */
    public static class MediaScanner extends ContentProvider {
        /**
         * Static so that the test can read it after Robolectric has built the provider. Entries
         * are never removed, so numbering continues across tests in the same JVM.
         */
        static final Map<Uri, File> FILES = new HashMap<>();

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Uri uri = Uri.parse("content://media/external/images/media/" + (FILES.size() + 1));
            FILES.put(uri, new File(path));
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, uri);
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets the provider count as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void registerThenLogIn() {
        String phone = newPhone();
        register(phone, "secret1");
        login(phone, "secret1");
        // After login getFlag is 1; logOutFromTheUserTab checks that it returns to 0.
        assertEquals(1, AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getFlag());
        assertEquals(phone, LoginManager.getInstance().getLoginResponse().UserId);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        String phone = newPhone();
        register(phone, "secret1");
        LoginActivity login = tryLogin(phone, "secret2");
        // The wrong password's refusal arrives as a dialog holding the server's message, and the
        // login screen stays open.
        dialogShows("手机号或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void malformedPhoneIsRefusedOnTheScreen() {
        // A ten-digit number starting with 2 is refused by the screen itself. After half a second
        // of settling there is only a toast: no dialog and no started screen.
        LoginActivity login = tryLogin("2391234567", "secret1");
        settle(500);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
    }

    /** The stand-in takes a captcha once: when the countdown ends, the screen shows a new one for the next SMS. */
    @Test
    public void smsCountdownEndsWithANewCaptcha() {
        RegisterActivity screen = launch(RegisterActivity.class, null);
        ImageLoadingView image = screen.findViewById(R.id.iv_register_get_SMSCodeImg);
        requestSms(screen, R.id.et_register_phone_num, R.id.et_register_SMSCodeImg_code,
                R.id.iv_register_get_SMSCodeImg, R.id.btn_register_SMScode, newPhone());
        // The path of the captcha used for this request is kept so that a later one can be told
        // apart.
        String used = image.getUrlPath();
        // Advances the main looper's clock sixty seconds at once, running the whole countdown from
        // "59S" to its end.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        Button button = screen.findViewById(R.id.btn_register_SMScode);
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
        // A different URL path means a new captcha has been loaded into the view.
        waitUntil("a new captcha", 10000, () -> !used.equals(image.getUrlPath()));
    }

    @Test
    public void forgottenPasswordIsResetWithCaptchaAndSms() {
        String phone = newPhone();
        register(phone, "secret1");
        LoginActivity login = launch(LoginActivity.class, null);
        login.findViewById(R.id.tv_login_forget_pwd).performClick();
        // The forgotten-password link starts ForgetPwdActivity; it is followed from the started
        // Intent, as in register.
        ForgetPwdActivity screen = follow(nextStarted());
        String sms = requestSms(screen, R.id.et_forget_pwd_phone_num, R.id.et_forget_SMSCodeImg_code,
                R.id.iv_forget_get_SMSCodeImg, R.id.btn_forget_pwd_SMScode, phone);
        type(screen, R.id.et_forget_pwd_SMScode, sms);
        type(screen, R.id.et_forget_pwd_new_pwd, "newsecret");
        type(screen, R.id.et_forget_pwd_new_pwd_again, "newsecret");
        screen.findViewById(R.id.btn_forget_pwd_revise).performClick();
        waitUntil("the reset screen to close", 10000, screen::isFinishing);
        // The success toast is checked after the screen has closed, and toastShows waits in case
        // it comes late.
        toastShows("重置密码成功");
        login.finish();
        // Logging in with the new password shows that the reset reached the server.
        login(phone, "newsecret");
    }

    @Test
    public void userTabShowsTheProfile() {
        String phone = newPhone();
        register(phone, "secret1");
        String shown = texts(userTab(login(phone, "secret1")));
        // The collected texts serve as the assertion message, so a failure shows everything the
        // tab displayed.
        assertTrue(shown, shown.contains("昵称：车友" + phone.substring(7)) && shown.contains("账号：" + phone));
    }

    @Test
    public void userTabShowsUnreadMessagesAndHidesAnEmptyCouponCount() {
        String phone = newPhone();
        register(phone, "secret1");
        // One message is added for this phone before login, so the unread badge is expected to
        // read "1".
        BackendServer.addMessage(phone, "保养提醒", "您的爱车该保养了");
        View tab = userTab(login(phone, "secret1"));
        TextView messages = tab.findViewById(R.id.tv_user_message_count);
        waitUntil("the unread badge", 10000, () -> messages.getVisibility() == View.VISIBLE);
        assertEquals("1", messages.getText().toString());
        // The account has no coupons, so the coupon count view is expected to be hidden rather
        // than showing zero.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_user_coupon_count).getVisibility());
    }

    @Test
    public void logOutFromTheUserTab() {
        String phone = newPhone();
        register(phone, "secret1");
        MainActivity main = login(phone, "secret1");
        userTab(main).findViewById(R.id.layout_user_quit).performClick();
        // Confirming the choice dialog with its left button makes the app start MainActivity again
        // and finish the old one.
        pressChoice("确定退出当前用户账号吗?");
        started(MainActivity.class);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppPreferences.getInstance(main).getFlag());
        assertTrue(main.isFinishing());
    }

    @Test
    public void avatarFromCameraOrGalleryIsCroppedAndUploaded() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ProviderInfo media = new ProviderInfo();
        // The provider is registered under MediaStore.AUTHORITY, so requests to the media
        // authority reach MediaScanner.
        media.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaScanner.class).create(media);
        PersonInfoActivity person = personInfo(newPhone());
        person.findViewById(R.id.layout_person_info_user_icon).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_take_photo).performClick();
        IntentForResult camera = shadowOf(person).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera Intent's EXTRA_OUTPUT is a content Uri issued by MediaScanner; FILES maps it
        // back to the file the picture must go to.
        File photo = MediaScanner.FILES.get((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        writePicture(Uri.fromFile(photo), 800, 600);
        // RESULT_OK with no data is returned, since the picture has already been written where
        // EXTRA_OUTPUT pointed.
        shadowOf(person).receiveResult(camera.intent, Activity.RESULT_OK, null);
        IntentForResult crop = shadowOf(person).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop request must carry the photo's file Uri as its data.
        assertEquals(Uri.fromFile(photo), crop.intent.getData());
        writePicture((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 500, 500);
        shadowOf(person).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        ImageLoadingView avatar = person.findViewById(R.id.iv_person_info_user_icon);
        // String.valueOf turns a null path into "null", so the check does not throw before the
        // upload is done.
        waitUntil("the uploaded avatar", 10000, () -> String.valueOf(avatar.getUrlPath()).contains("/img/avatar/"));

        // The same popup is used again for the gallery half of the test.
        popup.getContentView().findViewById(R.id.btn_pick_photo).performClick();
        IntentForResult gallery = shadowOf(person).getNextStartedActivityForResult();
        // The gallery request wraps an ACTION_PICK Intent inside EXTRA_INTENT, so the action is
        // read from that inner Intent.
        assertEquals(Intent.ACTION_PICK, ((Intent) gallery.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri picked = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg"));
        writePicture(picked, 640, 480);
        shadowOf(person).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // A picked picture goes straight to cropping; only the crop request's data Uri is checked.
        assertEquals(picked, shadowOf(person).getNextStartedActivityForResult().intent.getData());
    }

    @Test
    public void genderIsChosenAndSaved() {
        PersonInfoActivity person = personInfo(newPhone());
        person.findViewById(R.id.layout_person_info_sex).performClick();
        dialogShows("请选择您的性别");
        // Choosing the radio button saves the gender; the label is then waited for until it shows
        // "男".
        clickInDialog(R.id.rb_man);
        TextView sex = person.findViewById(R.id.tv_person_info_sex);
        waitUntil("the gender", 10000, () -> "男".equals(sex.getText().toString()));
    }

    @Test
    public void nicknameIsChangedAndShownOnTheUserTab() {
        String phone = newPhone();
        PersonInfoActivity person = personInfo(phone);
        person.findViewById(R.id.layout_person_info_nickName).performClick();
        IntentForResult edit = shadowOf(person).getNextStartedActivityForResult();
        ChangeNickNameActivity screen = follow(edit.intent);
        // The edit screen must open holding the current nickname, in the form register gave it.
        assertEquals("车友" + phone.substring(7), ((EditText) screen.findViewById(R.id.et_nick_name)).getText().toString());
        type(screen, R.id.et_nick_name, "小王");
        screen.findViewById(R.id.btn_save_nick_name).performClick();
        pressMessage("修改昵称成功");
        waitUntil("the screen to close", 5000, screen::isFinishing);
        // Results are handed back by hand: the finished screen's code and Intent go to person
        // info, as the framework would deliver them.
        shadowOf(person).receiveResult(edit.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("小王", ((TextView) person.findViewById(R.id.tv_person_info_nickName)).getText().toString());
        person.findViewById(R.id.custom_title_left).performClick();
        // The title's back button finishes person info; its result then goes to main through the
        // request stored in opened.
        shadowOf(main).receiveResult(opened.intent, shadowOf(person).getResultCode(), shadowOf(person).getResultIntent());
        // Reads the whole window's texts, because userTab would click the tab again.
        waitUntil("the new nickname on the User tab", 10000, () -> texts(main.getWindow().getDecorView()).contains("昵称：小王"));
    }

    @Test
    public void changedPasswordLogsIn() {
        String phone = newPhone();
        PersonInfoActivity person = personInfo(phone);
        person.findViewById(R.id.layout_person_info_revisePwd).performClick();
        ChangePasswdActivity screen = follow(started(ChangePasswdActivity.class));
        type(screen, R.id.et_old_pwd, "secret1");
        type(screen, R.id.et_new_pwd, "secret2");
        screen.findViewById(R.id.btn_change_pwd).performClick();
        pressMessage("修改密码成功");
        waitUntil("the screen to close", 5000, screen::isFinishing);
        // Logging in with the new password shows that the change reached the server.
        login(phone, "secret2");
    }

    @Test
    public void changingThePasswordIsRefusedWhenTheOldOneIsWrong() {
        String phone = newPhone();
        PersonInfoActivity person = personInfo(phone);
        person.findViewById(R.id.layout_person_info_revisePwd).performClick();
        ChangePasswdActivity screen = follow(started(ChangePasswdActivity.class));
        type(screen, R.id.et_old_pwd, "secret9");
        type(screen, R.id.et_new_pwd, "secret2");
        screen.findViewById(R.id.btn_change_pwd).performClick();
        toastShows("原密码输入有误");
        assertFalse(screen.isFinishing());
        // The old password still logging in shows that the refused change left the account
        // untouched.
        login(phone, "secret1");
    }

    @Test
    public void anExpiredSessionLeadsBackToLogin() {
        String phone = newPhone();
        register(phone, "secret1");
        MainActivity main = login(phone, "secret1");
        // A second login for the same account from "another phone" replaces the session the app
        // holds.
        otherPhone("Login", "{\"UserId\":\"" + phone + "\",\"Password\":\"" + hash(phone, "secret1") + "\"}");
        main.findViewById(R.id.layout_main_user).performClick();
        // The tab's next request then gets the time-out message; confirming it leads the app back
        // to LoginActivity.
        pressMessage("您的登录信息已超时，请重新登录");
        started(LoginActivity.class);
        assertTrue(main.isFinishing());
    }
}
