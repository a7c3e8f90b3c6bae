package com.dorvaza.anashidonlinemp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import com.dorvaza.utils.AppState;
import com.dorvaza.utils.SharedPref;
import com.ghassanjaam.anashidmp3.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import core.data.items.UserProfile;

public class AccountTest extends AppTest {

    static void fill(RegisterActivity a, String name, String email) {
        a.editTextName.setText(name);
        a.editTextEmail.setText(email);
        a.editTextPassword.setText("pw");
        a.editTextPhone.setText("1");
        a.buttonRegister.performClick();
        idle();
    }

    @Test
    public void registerRefusesEmptyFieldsAndUsedEmail() {
        RegisterActivity a = start(RegisterActivity.class);
        fill(a, "", "ali@example.com");
        assertEquals("Required", a.editTextName.getError());
        fill(a, "Ali", "ali@example.com");
        assertEquals("Registration successful", getTextOfLatestToast());
        assertStarted(a, LoginActivity.class);
        RegisterActivity b = start(RegisterActivity.class);
        fill(b, "Ali", "ali@example.com");
        assertEquals("Email address already used", b.editTextEmail.getError());
        b.findViewById(R.id.buttonCancel).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void loginRemembersUserAndReturnsToCaller() throws Exception {
        register("ali@example.com", "pw");
        LoginActivity a = start(LoginActivity.class, "from", "app");
        a.editTextEmail.setText("ali@example.com");
        a.findViewById(R.id.buttonLogin).performClick();
        idle();
        assertEquals("Invalid email or password", getTextOfLatestToast());
        assertFalse(AppState.isLogged);
        a.editTextPassword.setText("pw");
        a.findViewById(R.id.buttonLogin).performClick();
        idle();
        assertEquals("1", AppState.userProfile.getId());
        assertEquals("pw", new SharedPref(a).getPassword());
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        LoginActivity b = start(LoginActivity.class);
        b.findViewById(R.id.buttonRegister).performClick();
        assertStarted(b, RegisterActivity.class);
        b.editTextEmail.setText("ali@example.com");
        b.editTextPassword.setText("pw");
        b.findViewById(R.id.buttonLogin).performClick();
        idle();
        assertStarted(b, MainActivity.class);
    }

    @Test
    public void profileShowsUserOrLogsOutUnknownOne() throws Exception {
        logIn();
        ProfileActivity a = start(ProfileActivity.class);
        assertEquals("Ali\nali@example.com\n1", a.textViewProfile.getText().toString());
        a.buttonEdit.performClick();
        assertStarted(a, ProfileEditActivity.class);
        AppState.userProfile = new UserProfile("9", "", "", "");
        ProfileActivity b = start(ProfileActivity.class);
        assertEquals("Invalid user", b.textViewProfile.getText().toString());
        assertFalse(AppState.isLogged);
        server.stop(0);
        AppState.userProfile = new UserProfile("1", "", "", "");
        start(ProfileActivity.class);
        assertEquals("The server could not be reached", getTextOfLatestToast());
    }

    @Test
    public void profileEditIsSavedAndShownByProfile() throws Exception {
        logIn();
        register("omar@example.com", "pw");
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileEditActivity a = start(ProfileEditActivity.class);
        assertEquals("Ali", a.editTextName.getText().toString());
        a.editTextEmail.setText("omar@example.com");
        a.buttonRegister.performClick();
        idle();
        assertEquals("Email address already used", a.editTextEmail.getError());
        a.editTextName.setText("Sami");
        a.editTextEmail.setText("sami@example.com");
        a.buttonRegister.performClick();
        idle();
        assertTrue(a.isFinishing());
        assertEquals("pw", new SharedPref(a).getPassword());
        profile.pause().resume();
        idle();
        assertEquals("Sami\nsami@example.com\n1", profile.get().textViewProfile.getText().toString());
    }

    @Test
    public void reportNeedsTextAndLogin() throws Exception {
        ReportActivity a = start(ReportActivity.class);
        a.editTextReport.setText(" ");
        a.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("Enter a report", getTextOfLatestToast());
        a.editTextReport.setText("Wrong title");
        a.findViewById(R.id.buttonSubmit).performClick();
        assertStarted(a, LoginActivity.class);
        logIn();
        a.findViewById(R.id.buttonSubmit).performClick();
        idle();
        assertEquals("Report sent", getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedAccessShowsErrorDialog() {
        new RegisterCallback(start(RegisterActivity.class)).onEnd("1", "-1", "Unauthorized access");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
