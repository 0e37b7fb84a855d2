/*
 * The app's start: Robolectric builds RootActivity through create, start and resume, prints each
 * visible view of the screen and saves a PNG of it to target/root-screen.png, then clicks the
 * visible views whose texts -Dclick lists (comma-separated), prints what each click started and
 * toasted or showed (a shown dialog's buttons can be clicked next; "Star N" touches star N of a
 * shown rating dialog), and the screen again after a pause and resume. It is not part of the test
 * run; start it as the README says.
 */
package com.garralix.building;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garralix.building.ui.StarView;
import com.google.base.InitProvider;

import dialog.RatingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * NATIVE graphics mode makes screen.draw paint real pixels, so the saved PNG shows the rendered
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchRootScreen {
    @Test
    public void start() throws IOException {
        // As Android does at the app's start, before any activity.
        Robolectric.setupContentProvider(InitProvider.class, "com.garralix.building.initprovider");
        // setup also makes the activity visible, so the decor view is laid out and has the size
        // that the bitmap below needs.
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class).setup();
        RootActivity activity = controller.get();
        View screen = activity.getWindow().getDecorView();
        print(screen, "");
        // createBitmap throws when the width or height is 0, so this relies on the laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist, and the run ends with
        // that IOException.
        try (FileOutputStream out = new FileOutputStream("target/root-screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/root-screen.png");
        boolean clicked = false;
        // With no -Dclick the default "" splits into a single empty item, which is skipped, so
        // nothing is clicked.
        for (String item : System.getProperty("click", "").split(",")) {
            // "label*N" clicks the view N times in a row.
            String[] parts = item.split("\\*");
            String label = parts[0].trim();
            if (label.isEmpty()) continue;
            // "Main*2" gives the label Main and times 2; a non-number after the * makes parseInt
            // throw and ends the run, and parts after a second * are ignored.
            int times = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 1;
            // |= still calls click on every pass, and one successful click is enough to set
            // clicked.
            for (int i = 0; i < times; i++) clicked |= click(activity, screen, label);
        }
        if (clicked) {
            // Runs only when some click succeeded, so the reprint shows what the resume changed
            // after the clicks.
            controller.pause().resume();
            System.out.println("After pause and resume:");
            print(screen, "");
        }
    }

    private static boolean click(RootActivity activity, View screen, String label) {
        // The latest dialog may already be dismissed, hence the isShowing checks below.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "Star " labels act on the stars only while a rating dialog shows; otherwise they are
        // looked up as ordinary texts.
        if (label.startsWith("Star ") && dialog instanceof RatingDialog && dialog.isShowing()) {
            StarView stars = ((RatingDialog) dialog).starView;
            // Star numbers count from 1: "Star 3" takes index 2, and a number outside the list
            // throws.
            View star = (View) stars.starViews.get(Integer.parseInt(label.substring(5).trim()) - 1);
            long now = SystemClock.uptimeMillis();
            // Sends a single ACTION_DOWN at the star's centre, computed from getX and getY plus
            // half its width and height.
            stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                    star.getX() + star.getWidth() / 2f, star.getY() + star.getHeight() / 2f, 0));
            System.out.println("Touched \"" + label + "\"");
            print(dialog.getWindow().getDecorView(), "    ");
            return true;
        }
        // The showing dialog is searched first, so its view wins over a view with the same text on
        // the screen behind it.
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), label) : null;
        if (view == null) view = find(screen, label);
        if (view == null) {
            System.out.println("No visible view \"" + label + "\" to click");
            return false;
        }
        view.performClick();
        // Idling the main looper runs the work the click posted, so its dialog, intent and toast
        // are there to report.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Clicked \"" + label + "\"");
        Dialog shown = ShadowDialog.getLatestDialog();
        // shown != dialog reports only a dialog that this click opened, not the one that was
        // already showing.
        if (shown != null && shown != dialog && shown.isShowing()) {
            System.out.println("  dialog:");
            print(shown.getWindow().getDecorView(), "    ");
        }
        // Takes only the next started intent; any further ones are reported after the following
        // click.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("  started " + started.getAction() + " " + started.toUri(0));
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
            // Reset so the next click does not report the same toast again.
            ShadowToast.reset();
        }
        return true;
    }

    /**
     * Depth-first in child order, returning the first match; a view that is not VISIBLE hides its
     * whole subtree. Only TextViews, buttons among them, with a click listener and exactly the
     * given text match.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && view.hasOnClickListeners()
                && text.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = find(group.getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void print(View view, String indent) {
        // Views that are not VISIBLE are left out together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // getResourceEntryName throws Resources.NotFoundException for an id that is not a
        // resource.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // getCreatedFromResId gives 0 for a drawable not made from a resource, and then no
            // name is printed.
            int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            if (image != 0) text = " @" + view.getResources().getResourceEntryName(image);
        }
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level of children is indented two more spaces.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
