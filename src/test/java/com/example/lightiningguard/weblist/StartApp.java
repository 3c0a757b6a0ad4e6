/*
 * Starts the app through TestSupport, gives the home slider time to show its first slide, then
 * writes every visible non-empty text in the window and each URL in the home page's sliderUrls to
 * standard output.
 */
package com.example.lightiningguard.weblist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * The start command (see README): brings up the stand-in backend, launches MainActivity and
 * prints the texts the screen shows. It checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = TestSupport.startApp();
        final NewHomePage home = (NewHomePage) TestSupport.current(activity);
        try {
            // waitUntil throws AssertionError after at least 20 seconds of polling. Catching it
            // lets the dump run even when no slide loaded.
            TestSupport.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ((SliderLayout) home.getView().findViewById(R.id.slider_home)).getCurrentSlider() != null;
                }
            });
        } catch (AssertionError e) {
            System.out.println("(the slider stayed empty)");
        }
        print(activity.getWindow().getDecorView());
        for (String url : home.sliderUrls) {
            System.out.println("[slider image] " + url);
        }
    }

    /**
     * Depth-first walk. A hidden view ends the walk for its whole subtree, because isShown is
     * false when the view or any ancestor is not visible.
     */
    private void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
