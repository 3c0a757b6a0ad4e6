/*
 * Drives the app through Robolectric from the navigation drawer into the FAQ list. It checks that
 * the list has four questions and that the bottom bar is hidden there. It then checks that tapping
 * a row opens a detail fragment showing that question and its answer, along with a toast. The
 * faqList helper waits for the FAQ fragment and then for its list to fill, so the test can call it
 * again after going back.
 */
package com.example.lightiningguard.weblist;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FAQTest {

    @Test
    public void drawerFaqListsQuestionsAndEachTapShowsItsAnswer() throws Exception {
        MainActivity activity = TestSupport.startApp();
        // Fires the drawer's FAQ menu item directly, without opening the drawer.
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_faq, 0);
        ListView list = faqList(activity);
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("How do I post an ad?", TestSupport.text(row, android.R.id.text1));
        assertEquals("I forgot my password. What now?", list.getAdapter().getItem(3));
        // The FAQ screen hides the bottom bar, while the home screen shows it.
        assertEquals(View.GONE, MainActivity.bottomBar.getVisibility());

        TestSupport.tapItem(list, 1);
        FAQDetailFragment detail = TestSupport.waitFor(activity, FAQDetailFragment.class);
        assertEquals("How do I sell a product?", TestSupport.text(detail.getView(), R.id.question));
        assertEquals("Log in, open Post Ads, choose Rent Ads or Sell, fill in the product details and submit.",
                TestSupport.text(detail.getView(), R.id.answers));
        // The toast text is the question prefixed with "Question:" and no space.
        assertEquals("Question:How do I sell a product?", ShadowToast.getTextOfLatestToast());

        // Back returns to the FAQ fragment, and the list is looked up again rather than reusing
        // the earlier ListView reference.
        activity.onBackPressed();
        list = faqList(activity);
        assertEquals(4, list.getAdapter().getCount());
        TestSupport.tapItem(list, 3);
        detail = TestSupport.waitFor(activity, FAQDetailFragment.class);
        assertEquals("I forgot my password. What now?", TestSupport.text(detail.getView(), R.id.question));
        assertEquals("Tap Forgot Password on the login dialog, enter your email and the OTP you receive, then set a new password.",
                TestSupport.text(detail.getView(), R.id.answers));
    }

    /**
     * Waits for the FAQ fragment to become current, then for its list to reach four items, because
     * the items arrive after the fragment appears.
     */
    static ListView faqList(MainActivity activity) throws Exception {
        FAQFragment faq = TestSupport.waitFor(activity, FAQFragment.class);
        ListView list = (ListView) faq.getView().findViewById(R.id.lv_faq);
        TestSupport.waitForItems(list, 4);
        return list;
    }
}
