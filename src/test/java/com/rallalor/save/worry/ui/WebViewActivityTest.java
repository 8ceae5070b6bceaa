/*
 * Robolectric test that the agreement link on the registration screen opens the web-view screen
 * with the agreement title and the server's page deal/4.html. The test then fetches the loaded URL
 * over real HTTP from the test backend, to show that the page exists and holds the expected text.
 */
package com.rallalor.save.worry.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.account.RegisterActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class WebViewActivityTest extends AppTestBase {

    @Test
    public void theAgreementLinkOpensTheAgreementPageOfTheServer() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        click(register, R.id.agreement_link);
        WebViewActivity page = start(WebViewActivity.class, nextStarted(register));

        assertEquals("省心宝用户注册协议", ((TextView) page.findViewById(R.id.header_title)).getText().toString());
        // The shadow only records which URL the WebView was asked to load and renders nothing, so
        // the content is checked by the direct fetch below.
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("http://" + backend.httpHost() + "/deal/4.html", url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Deal 4"));
        }
    }
}
