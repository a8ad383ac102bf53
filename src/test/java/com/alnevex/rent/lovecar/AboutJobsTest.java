/*
 * Checks the About screen, the agreement row and the complaint screen, each opened from the User
 * tab of a freshly registered, logged-in user. openFromUserTab registers a new phone number, logs
 * in, clicks the given row and follows the intent it starts, returning the activity as the
 * caller's type. dialogShown waits until more dialogs have been shown than the count taken before
 * an action, then returns the newest dialog's texts. Calls to the stub backend are counted before
 * and after each action, since the counts are shared with the other tests.
 */
package com.alnevex.rent.lovecar;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevex.nutil.comm.AppUtils;
import com.alnevex.rent.lovecar.ui.AboutUsActivity;
import com.alnevex.rent.lovecar.ui.ComplainSuggestActivity;
import com.alnevex.rent.lovecar.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** About and complaints, opened from the User tab of a logged-in user. */
public class AboutJobsTest extends AppTestBase {

    private static <T extends android.app.Activity> T openFromUserTab(int row) {
        // A new number on every call keeps registration from colliding with users made by earlier
        // tests.
        String phone = AccountJobsTest.newPhone();
        AccountJobsTest.register(phone, "abc123");
        MainActivity main = AccountJobsTest.login(phone, "abc123");
        View tab = AccountJobsTest.userTab(main);
        tab.findViewById(row).performClick();
        // The result type comes from the assignment at the call site.
        return follow(nextStarted());
    }

    private static String dialogShown(int before) {
        // Waiting for the shown-dialog count to pass the earlier count means a dialog left by an
        // earlier step is never read.
        waitUntil("a dialog", 10000, () -> ShadowDialog.getShownDialogs().size() > before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void aboutShowsVersionAndChecksForUpdates() {
        // Baseline for version checks, made before the main screen opens and runs its own check.
        int checks = BackendServer.calls("App/GetAppLatestInfo");
        AboutUsActivity about = openFromUserTab(R.id.layout_user_more);
        String version = AppUtils.getVersionName(about);
        assertTrue(((TextView) about.findViewById(R.id.tv_app_version)).getText().toString().contains(version));
        // Publishing the installed version makes the check report that the app is already current.
        BackendServer.publishApp(version, "当前版本");
        int shown = ShadowDialog.getShownDialogs().size();
        about.findViewById(R.id.layout_user_more_update).performClick();
        assertTrue(dialogShown(shown).contains("已是最新版，当前版本为" + version));
        // The start's own check is answered before a newer release is published, so it offers nothing.
        waitUntil("the start's check", 10000, () -> BackendServer.calls("App/GetAppLatestInfo") >= checks + 2);
        settle(500);

        // 99.0 is higher than the installed version, so the next check offers it.
        BackendServer.publishApp("99.0", "修复问题");
        shown = ShadowDialog.getShownDialogs().size();
        about.findViewById(R.id.layout_user_more_update).performClick();
        String offer = dialogShown(shown);
        assertTrue(offer, offer.contains("修复问题"));
        // Restores the installed version for the later tests.
        BackendServer.publishApp(version, "当前版本");
    }

    @Test
    public void agreementAndComplainRows() {
        AboutUsActivity about = openFromUserTab(R.id.layout_user_more);
        about.findViewById(R.id.layout_user_more_protocol).performClick();
        assertEquals("暂无协议", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.layout_user_more_advisor).performClick();
        Intent next = nextStarted();
        assertEquals(ComplainSuggestActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void complaintIsSubmittedAndEmptyTextRefused() {
        ComplainSuggestActivity screen = openFromUserTab(R.id.layout_user_complain);
        // Baseline for complaint submissions. The empty submit must not add a call.
        int advices = BackendServer.calls("User/Advise");
        screen.findViewById(R.id.btn_complain_suggest).performClick();
        assertEquals("投诉建议不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(advices, BackendServer.calls("User/Advise"));

        ((EditText) screen.findViewById(R.id.et_complain_suggest)).setText("预约时间希望更灵活");
        int shown = ShadowDialog.getShownDialogs().size();
        screen.findViewById(R.id.btn_complain_suggest).performClick();
        assertTrue(dialogShown(shown).contains("投诉建议提交成功"));
        // After success the screen stays open until the confirm button of the message dialog is
        // clicked.
        assertFalse(screen.isFinishing());
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.message_btn_comf).performClick();
        settle(200);
        assertTrue(screen.isFinishing());
    }
}
