/*
 * Checks the screen the app opens on: a twelve-tile grid, a visible bottom bar, and an image
 * slider. The slider is polled until it has a current slide. It is then stepped ten times,
 * collecting every URL it shows into a set, and that set is compared with the fragment's own
 * sliderUrls.
 */
package com.example.lightiningguard.weblist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void startShowsTilesSliderAndBottomBar() throws Exception {
        MainActivity activity = TestSupport.startApp();
        NewHomePage home = (NewHomePage) TestSupport.current(activity);

        GridView grid = (GridView) home.getView().findViewById(R.id.spotsView);
        assertEquals(12, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        // The trailing spaces are part of the tile label as the adapter renders it.
        assertEquals("Classified Ads  ", TestSupport.text(first, R.id.tv_name));
        View last = grid.getAdapter().getView(11, null, grid);
        assertEquals("Bus Ticket", TestSupport.text(last, R.id.tv_name));
        assertEquals(View.VISIBLE, MainActivity.bottomBar.getVisibility());

        final SliderLayout slider = (SliderLayout) home.getView().findViewById(R.id.slider_home);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return slider.getCurrentSlider() != null;
            }
        });
        Set<String> urls = new HashSet<>();
        // Ten steps reach every slide only if there are at most ten of them; otherwise the set
        // comparison below fails. Passing false moves without smooth scrolling.
        for (int i = 0; i < 10; i++) {
            urls.add(slider.getCurrentSlider().getUrl());
            slider.moveNextPosition(false);
        }
        assertEquals(new HashSet<>(home.sliderUrls), urls);
        // At least two distinct URLs shows that the slider really advanced between slides.
        assertTrue(urls.size() >= 2);
        for (String url : urls) {
            assertTrue(url, url.startsWith("http://www.shop.example/"));
        }
    }
}
