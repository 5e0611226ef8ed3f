/*
 * Builds a RatingView from attributes for three stars of 20dp spaced 4dp, and checks that touching
 * a star sets the score on release, not on press. touch() sends one MotionEvent at (1, 1) in the
 * star's own coordinates and recycles it afterwards. The main looper is idled for a second after
 * setup and after each touch so posted work runs before the score is read.
 */
package com.valrenex.toonface.ui.rate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valrenex.toonface.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RatingViewTest {
    private static void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, 1f, 1f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void touchingAStarSetsTheScore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.starCount, "3")
                .addAttribute(R.attr.starSize, "20dp")
                .addAttribute(R.attr.starSpacing, "4dp")
                .build();
        RatingView view = new RatingView(activity, attrs);
        activity.setContentView(view);
        assertEquals(3, view.getChildCount());
        // 20dp in pixels is 20 times the display density; the 0.5 delta allows for rounding to
        // whole pixels.
        assertEquals(20 * activity.getResources().getDisplayMetrics().density,
                view.getChildAt(0).getLayoutParams().width, 0.5f);
        List<Integer> touched = new ArrayList<>();
        // setMOnTouchListener takes a Kotlin function, so the Java lambda has to return
        // Unit.INSTANCE.
        view.setMOnTouchListener(i -> {
            touched.add(i);
            return kotlin.Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        touch(view.getChildAt(1), MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // pressing alone commits nothing
        assertEquals(5, view.getScore());
        touch(view.getChildAt(1), MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Child 1 is the second star: the score becomes 2 while the listener receives index 1.
        assertEquals(2, view.getScore());
        assertEquals(List.of(1), touched);
    }
}
