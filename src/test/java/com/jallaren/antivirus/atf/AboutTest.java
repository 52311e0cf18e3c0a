/*
 * Opens the About screen and taps its licence link and then its privacy link, checking that each
 * starts DeclareNote with that page's address in the protocal_url extra. The privacy intent is
 * then used to build DeclareNote itself. The test checks the page title, checks that the web view
 * is the first child of the content container, and checks that the address was loaded into it.
 */
package com.jallaren.antivirus.atf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallaren.antivirus.DeclareNote;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$string;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About: the licence and privacy links open their pages in DeclareNote. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void licenceAndPrivacyLinksOpenLegalPages() {
        AtfAboutActivity activity = Robolectric.buildActivity(AtfAboutActivity.class).setup().get();
        // Runs posted start-up work before any view is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R$id.tv_licence).performClick();
        Intent eula = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(DeclareNote.class.getName(), eula.getComponent().getClassName());
        assertEquals("https://legal.example/eula.html", eula.getStringExtra("protocal_url"));

        activity.findViewById(R$id.tv_privacy).performClick();
        // Each getNextStartedActivity call removes the intent it returns, so this call reads only
        // the intent from the second tap.
        Intent privacy = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://legal.example/privacy.html", privacy.getStringExtra("protocal_url"));

        // The page opens with its title and the web view in place.
        DeclareNote page = Robolectric.buildActivity(DeclareNote.class, privacy).setup().get();
        assertEquals(page.getString(R$string.more_private_promise), ((TextView) page.findViewById(R$id.activity_name)).getText().toString());
        // webView is read from the page's field, and it must be child 0 of the content container,
        // not merely somewhere inside it.
        assertEquals(page.webView, ((ViewGroup) page.findViewById(R$id.declare_note_content)).getChildAt(0));
        assertEquals("https://legal.example/privacy.html", shadowOf(page.webView).getLastLoadedUrl());
    }
}
