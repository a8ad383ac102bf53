/*
 * Checks how the launcher handles a saved login. restartAfterLogin registers and logs in through
 * the screens, runs a step in between, and gives the device a position. It then launches
 * WelcomeActivity and waits for MainActivity. One test compares session keys to see that the saved
 * login was renewed. The other changes the password from a second login, so the saved one fails
 * and the flag ends at 0.
 */
package com.alnevex.rent.lovecar;

import com.alnevex.rent.lovecar.session.AppPreferences;
import com.alnevex.rent.lovecar.session.LoginManager;
import com.alnevex.rent.lovecar.ui.MainActivity;
import com.alnevex.rent.lovecar.ui.WelcomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.alnevex.rent.lovecar.AccountJobsTest.hash;
import static com.alnevex.rent.lovecar.AccountJobsTest.login;
import static com.alnevex.rent.lovecar.AccountJobsTest.newPhone;
import static com.alnevex.rent.lovecar.AccountJobsTest.otherPhone;
import static com.alnevex.rent.lovecar.AccountJobsTest.register;
import static com.alnevex.rent.lovecar.AccountJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * The start logs in again with the saved login. A class of its own: the start asks the
 * location SDK for a fix, and its threads outlive a test.
 */
public class AccountStartJobsTest extends AppTestBase {

    /** Logs in once on LoginActivity, then starts the app again from its launcher. */
    private static void restartAfterLogin(String phone, Runnable meanwhile) {
        register(phone, "secret1");
        // The main screen is finished, so only the relaunched app's screens remain.
        login(phone, "secret1").finish();
        meanwhile.run();
        // The start asks for a location fix, so a position is supplied before WelcomeActivity is
        // launched.
        locateAt(30.2741, 120.1551);
        launch(WelcomeActivity.class, null);
        started(MainActivity.class);
    }

    private static int flag() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getFlag();
    }

    @Test
    public void savedLoginIsRenewedAtStart() {
        String[] before = new String[1];
        // The key is read between the first login and the restart, through a one-slot array, so
        // that it can be compared afterwards.
        restartAfterLogin(newPhone(), () -> before[0] = LoginManager.getInstance().getLoginResponse().SessionKey);
        assertNotEquals(before[0], LoginManager.getInstance().getLoginResponse().SessionKey);
        assertEquals(1, flag());
    }

    @Test
    public void aSavedLoginThatNoLongerHoldsStartsLoggedOut() {
        String phone = newPhone();
        restartAfterLogin(phone, () -> {
            // The second login's Data carries a session key; ModifyPwd is then sent with it,
            // changing the password to "secret2".
            JsonObject other = JsonParser.parseString(otherPhone("Login", "{\"UserId\":\"" + phone + "\",\"Password\":\""
                    + hash(phone, "secret1") + "\"}")).getAsJsonObject().getAsJsonObject("Data");
            otherPhone("ModifyPwd", "{\"UserId\":\"" + phone + "\",\"SessionKey\":\"" + other.get("SessionKey").getAsString()
                    + "\",\"OldPassword\":\"" + hash(phone, "secret1") + "\",\"Password\":\"" + hash(phone, "secret2") + "\"}");
        });
        // A flag of 0 means the start gave up the saved login and left the app logged out.
        assertEquals(0, flag());
    }
}
