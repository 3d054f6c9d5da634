/*
 * Starts MainActivity on page 0 through TabTestSupport and checks the grammar fragment. Its web
 * view loads the start page with JavaScript and DOM storage enabled. Its client keeps link loads
 * inside the view and hides the progress bar when a page finishes. Its logo sends the pager back
 * to page 0.
 */
package app.language.dialog;

import static app.language.dialog.TabTestSupport.fragment;
import static app.language.dialog.TabTestSupport.idle;
import static app.language.dialog.TabTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.WebBindingBase;
import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.main.MainActivity;

/** Issue 9, job 6: the Grammar tab (page 2 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class GrammarTabTest {

    @Test
    public void loadsTheGrammarPageKeepsLinksInsideAndHidesProgressWhenFinished() {
        WebBindingBase binding = fragment(startMain(0), GrammarFragment.class).binding;
        WebView web = binding.webView;
        assertEquals("https://textservice.example/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        // Checked before any page has finished, so the progress bar is still showing.
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // A return of true means the client handled the URL itself; the last loaded URL below
        // shows that it loaded the page in the same view.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://textservice.example/rules"));
        assertEquals("https://textservice.example/rules", shadowOf(web).getLastLoadedUrl());
        // The finish callback is called by hand, since Robolectric's web view does not really load
        // pages.
        client.onPageFinished(web, "https://textservice.example/rules");
        assertEquals(View.GONE, binding.progressBar.getVisibility());
    }

    @Test
    public void backIconLeavesTheTab() {
        MainActivity activity = startMain(0);
        ViewPager pager = activity.findViewById(R.id.viewpager_main);
        pager.setCurrentItem(2, false);
        // Idling lets the switch to page 2 settle before its fragment's logo is clicked.
        idle();
        assertEquals(2, pager.getCurrentItem());
        fragment(activity, GrammarFragment.class).binding.logo.performClick();
        assertEquals(0, pager.getCurrentItem());
    }
}
