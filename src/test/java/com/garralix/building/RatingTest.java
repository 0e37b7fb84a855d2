/*
 * Drives the rating dialog that the extra button opens. tapRate launches RootActivity, lets a
 * single url resolve, clicks the button and returns the shown RatingDialog. touchStar sends a
 * touch to one star of its StarView, and image reads which drawable each star shows. pressButton
 * clicks the button that appears after a touch and returns the activity intent this started, if
 * any. The tests check that five stars open the store page or its web fallback, that fewer stars
 * only thank the user, and that the hint animation repeats until a star is chosen.
 */
package com.garralix.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralix.building.ui.StarView;
import com.google.base.InitProvider;

import dialog.RatingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    /**
     * The market url that the top rating tries first.
     */
    private static final String STORE = "market://details?id=com.garralix.building";
    /**
     * The web page used when nothing on the device handles STORE.
     */
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.garralix.building";

    private RootActivity activity;

    /** Launches the screen, lets only the url handled open, taps Rate and lays the dialog out. */
    private RatingDialog tapRate(String handled) {
        Robolectric.setupContentProvider(InitProvider.class, "com.garralix.building.initprovider");
        activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        StartMessageTest.letOnlyOpen(activity, handled);
        activity.binding.extraButton.performClick();
        // Idling runs the main looper's pending work, so that the dialog is shown before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (RatingDialog) ShadowDialog.getLatestDialog();
    }

    /** Touches the middle of star number rate and returns the button that then shows. */
    private static TextView touchStar(RatingDialog dialog, int rate) {
        StarView stars = dialog.starView;
        View star = (View) stars.starViews.get(rate - 1);
        long now = SystemClock.uptimeMillis();
        // The touch lands at the centre of the chosen star, offset by the star's position, and it
        // is dispatched to the StarView itself.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                star.getX() + star.getWidth() / 2f, star.getY() + star.getHeight() / 2f, 0));
        // Any touch hides the title and shows the button, so every caller gets a visible button
        // back.
        assertEquals(View.GONE, ((View) dialog.titleView).getVisibility());
        TextView button = (TextView) dialog.buttonView;
        assertEquals(View.VISIBLE, button.getVisibility());
        return button;
    }

    private static int image(StarView stars, int index) {
        // The resource id that the star's drawable was built from tells whether it is empty,
        // filled or selected.
        return shadowOf(((ImageView) stars.starViews.get(index)).getDrawable()).getCreatedFromResId();
    }

    private Intent pressButton(RatingDialog dialog, TextView button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Null when the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void fifthStarFillsTheRowAndItsButtonOpensTheStorePage() {
        RatingDialog dialog = tapRate(STORE);
        assertTrue(dialog.isShowing());
        StarView stars = dialog.starView;
        // Before any touch, all five stars show the empty image.
        for (int index = 0; index < 5; index++) assertEquals(stars.emptyStarRes, image(stars, index));
        assertEquals(View.VISIBLE, ((View) dialog.titleView).getVisibility());
        assertEquals(View.GONE, ((View) dialog.buttonView).getVisibility());

        TextView button = touchStar(dialog, 5);
        // The stars before the touched one are filled, and the touched star shows the selected
        // image.
        for (int index = 0; index < 4; index++) assertEquals(stars.filledStarRes, image(stars, index));
        assertEquals(stars.selectedStarRes, image(stars, 4));
        Intent started = pressButton(dialog, button);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(STORE, started.getDataString());
    }

    @Test
    public void storeFallsBackToTheWebPageWhenNoMarketAppHandlesIt() {
        RatingDialog dialog = tapRate(WEB);
        // Only WEB resolves, so starting the market intent fails and the dialog must start the web
        // page in its place.
        assertEquals(WEB, pressButton(dialog, touchStar(dialog, 5)).getDataString());
    }

    @Test
    public void lowerStarThanksAndOpensNothing() {
        RatingDialog dialog = tapRate(STORE);
        StarView stars = dialog.starView;
        TextView button = touchStar(dialog, 3);
        // With three stars, index 1 is filled, index 2 (the touched star) is selected and index 3
        // stays empty.
        assertEquals(stars.filledStarRes, image(stars, 1));
        assertEquals(stars.selectedStarRes, image(stars, 2));
        assertEquals(stars.emptyStarRes, image(stars, 3));
        // Below five stars no activity starts; a toast thanks the user and the dialog closes.
        assertNull(pressButton(dialog, button));
        assertEquals("Thank you for your rating!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hintRepeatsFromFocusUntilAStarIsChosen() {
        RatingDialog dialog = tapRate(STORE);
        StarView stars = dialog.starView;
        // Window focus is what starts the hint animation.
        stars.onWindowFocusChanged(true);
        assertTrue(stars.animatorSet.isRunning());
        Object first = stars.animatorSet;
        // After the 2 s animation and the pause, the callback starts it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // A different animator set object shows that the animation was built and started again.
        assertNotSame(first, stars.animatorSet);

        touchStar(dialog, 2);
        assertEquals(View.INVISIBLE, stars.hintView.getVisibility());
        Object last = stars.animatorSet;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Once a star is chosen the hint is hidden and no new animator set replaces the last one.
        assertEquals(last, stars.animatorSet);
    }
}
