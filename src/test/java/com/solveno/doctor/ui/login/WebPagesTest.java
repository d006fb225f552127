/*
 * Follows two links into the app's web screen: the agreement link on the login screen and the
 * privacy link in settings. For each, it checks the url passed in the intent, the header title and
 * the url the WebView loaded.
 */
package com.solveno.doctor.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.ui.settings.SettingsActivity;
import com.solveno.doctor.ui.web.IWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The user agreement (login screen) and the privacy statement (settings) open in the app's web screen. */
public class WebPagesTest extends AccountTestBase {

    /** Follows the screen's link into the web screen and checks what it shows. */
    private static void assertOpensPage(Activity from, int link, String title) {
        click(from, link);
        IWebActivity web = follow(from, IWebActivity.class);
        String url = web.getIntent().getStringExtra("url");
        // Both links are expected to lead to the local server's agreement page.
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/phone/agreement.html"));
        assertEquals(title, ((TextView) web.findViewById(R.id.header_title_text_view)).getText().toString());
        // The WebView must have loaded exactly the url the intent carried.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_web_view)).getLastLoadedUrl());
    }

    @Test
    public void theAgreementAndThePrivacyStatementOpenInTheWebScreen() {
        assertOpensPage(openLogin(), R.id.login_agreement_content_title_text_view, "用户协议");

        // Settings is built directly, without logging in through the screens.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertOpensPage(settings, R.id.settings_privacy_statement_text_view, text(R.string.privacy_statement));
    }
}
