/*
 * Robolectric tests of the two bubble text dialogs. Each dialog is shown over a real MainActivity,
 * driven by clicks and synthetic touches on its pickers, and checked through its static getters
 * and the completion callback, which appends the text to done. The helpers idle the main looper
 * after every show and click, so posted work such as dismissals has run before any assertion.
 * resetStatics() restores Const.taxtval and dialog 2's colour, because both are static and would
 * leak into later tests.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;

import com.TalroRix.men.shirt.photoeditor.view.BubbleInputDialog1;
import com.TalroRix.men.shirt.photoeditor.view.BubbleInputDialog2;
import com.TalroRix.men.shirt.photoeditor.view.BubbleTextView1;
import com.TalroRix.men.shirt.photoeditor.view.BubbleTextView2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bubble text dialogs: colour, font, done, the 300 character limit, back. */
@RunWith(RobolectricTestRunner.class)
public class BubbleInputDialogTest {

    /**
     * Collects the text each completion callback receives. JUnit builds a new test instance per
     * method, so the list starts empty in every test.
     */
    private final List<String> done = new ArrayList<>();

    @After
    public void resetStatics() {
        Const.taxtval = 0;
        // Dialog 2's colour is static, so a red picked in one test would otherwise carry into the
        // next.
        BubbleInputDialog2.ColorAh1 = Color.WHITE;
    }

    @Test
    public void dialog1PickedColourAndFontReachTheTextAndDoneHandsItOn() {
        // A real MainActivity owns the dialog, so its window and anything it posts run in a full
        // screen.
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        BubbleTextView1 bubble = new BubbleTextView1(screen);
        BubbleInputDialog1 dialog = dialog1(screen, bubble);
        // et_bubble_input is static, so it refers to the input of the most recently created dialog
        // 1.
        BubbleInputDialog1.et_bubble_input.setText("Hello");

        click(dialog, R.id.textcolor);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Takes the second child of the picker's content view as the palette. This depends on the
        // child order of that layout.
        View palette = ((ViewGroup) shadowOf(picker).getView()).getChildAt(1);
        // left edge, middle row of the palette: hue 0 at full colour
        palette.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, palette.getHeight() / 2f, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Touching the left edge at mid-height and confirming must make the text colour exactly
        // Color.RED.
        assertEquals(Color.RED, BubbleInputDialog1.getTextColor());

        click(dialog, R.id.font);
        AlertDialog fonts = ShadowAlertDialog.getLatestAlertDialog();
        Adapter names = shadowOf(fonts).getAdapter();
        // Finds the index of DejaVuSerif by name, so the test does not depend on the font list's
        // order. It runs past the end, and throws, if no item has that name.
        int serif = 0;
        while (!"DejaVuSerif".equals(names.getItem(serif))) serif++;
        shadowOf(fonts).clickOnItem(serif);
        // The expected font is the same asset loaded again. The following check shows the
        // comparison can tell two fonts apart.
        Typeface expected = Typeface.createFromAsset(screen.getAssets(), "fonts/DejaVuSerif.ttf");
        assertEquals(expected, BubbleInputDialog1.getTextfont());
        assertNotEquals(expected, Typeface.createFromAsset(screen.getAssets(), "fonts/DejaVuSans.ttf"));

        click(dialog, R.id.next);
        idle(); // the interstitial closes, then the dialog finishes
        // Done must pass the typed text exactly once and then close the dialog.
        assertEquals(Collections.singletonList("Hello"), done);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialog2AmbilWarnaColourReachesTheTextAndDoneHandsItOn() {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        BubbleTextView2 bubble = new BubbleTextView2(screen);
        BubbleInputDialog2 dialog = dialog2(screen, bubble);
        BubbleInputDialog2.et_bubble_input.setText("Hi");

        click(dialog, R.id.textcolor);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The AmbilWarna saturation/value square. Its width must be positive, meaning it is laid
        // out, before a touch at its right edge picks full saturation.
        View satVal = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        assertTrue(satVal.getWidth() > 0);
        // top right of the square: full saturation and value of the start hue (0, from black)
        satVal.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, satVal.getWidth(), 0, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, BubbleInputDialog2.getTextColor());

        click(dialog, R.id.next);
        idle();
        assertEquals(Collections.singletonList("Hi"), done);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void doneOver300CharactersShowsTheToastAndKeepsTheDialog() {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog one = dialog1(screen, new BubbleTextView1(screen));
        // Both dialogs run on one screen. overLimit clears done at its end, so the second call
        // starts from an empty list.
        overLimit(screen, one, BubbleInputDialog1.et_bubble_input);
        Dialog two = dialog2(screen, new BubbleTextView2(screen));
        overLimit(screen, two, BubbleInputDialog2.et_bubble_input);
    }

    @Test
    public void backRemovesAnEmptyBubbleFromItsScreenOnly() {
        // taxtval 1 is set before MainActivity is built. With it, back is expected to act on
        // MainActivity's layer and its mViews list.
        Const.taxtval = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup mainLayer = (ViewGroup) MainActivity.img.getParent();
        BubbleTextView1 empty = bubbleOn(main, mainLayer, MainActivity.mViews, "");
        BubbleTextView1 filled = bubbleOn(main, mainLayer, MainActivity.mViews, "kept");
        // Back on the empty bubble must remove it from the layer and from mViews. Back on the
        // bubble holding "kept" must leave it in both.
        click(dialog1(main, empty), R.id.imgBack);
        click(dialog1(main, filled), R.id.imgBack);
        assertEquals(Collections.singletonList(filled), MainActivity.mViews);
        assertEquals(null, empty.getParent());
        assertSame(mainLayer, filled.getParent());

        // With taxtval 0, the same back action is expected to act on ColorsView instead.
        // ColorsView is built first so its static photo view and list exist.
        Const.taxtval = 0;
        Robolectric.buildActivity(ColorsView.class).setup();
        ViewGroup colorsLayer = (ViewGroup) ColorsView.mPhotoView.getParent();
        // The bubble uses MainActivity as its context but sits in ColorsView's layer and list,
        // which must be where back removes it.
        BubbleTextView1 bubble = bubbleOn(main, colorsLayer, ColorsView.mViews, "");
        BubbleInputDialog1 dialog = dialog1(main, bubble);
        click(dialog, R.id.imgBack);
        assertFalse(dialog.isShowing());
        assertTrue(ColorsView.mViews.isEmpty());
        assertEquals(-1, colorsLayer.indexOfChild(bubble));
    }

    private void overLimit(Activity screen, Dialog dialog, EditText input) {
        // 301 characters is one past the 300 limit. The second pass below sends exactly 300
        // characters, the longest text that must be accepted.
        char[] text = new char[301];
        Arrays.fill(text, 'a');
        input.setText(new String(text));
        click(dialog, R.id.next);
        idle();
        assertEquals(screen.getString(R.string.over_text_limit), ShadowToast.getTextOfLatestToast());
        // Over the limit, a toast appears, the dialog stays open and the callback is not called.
        assertTrue(dialog.isShowing());
        assertTrue(done.isEmpty());

        input.setText(new String(text, 0, 300));
        click(dialog, R.id.next);
        idle();
        assertEquals(1, done.size());
        // Cleared so the caller's next overLimit run starts counting from zero.
        done.clear();
    }

    private BubbleInputDialog1 dialog1(Activity screen, BubbleTextView1 bubble) {
        BubbleInputDialog1 dialog = new BubbleInputDialog1(screen, bubble);
        dialog.setBubbleTextView(bubble);
        // The callback first checks that it got the same bubble the dialog was built with, then
        // records the text.
        dialog.setCompleteCallBack((view, content) -> {
            assertSame(bubble, view);
            done.add(content);
        });
        dialog.show();
        idle();
        return dialog;
    }

    private BubbleInputDialog2 dialog2(Activity screen, BubbleTextView2 bubble) {
        BubbleInputDialog2 dialog = new BubbleInputDialog2(screen, bubble);
        dialog.setBubbleTextView(bubble);
        dialog.setCompleteCallBack((view, content) -> {
            assertSame(bubble, view);
            done.add(content);
        });
        dialog.show();
        idle();
        return dialog;
    }

    private static BubbleTextView1 bubbleOn(Activity screen, ViewGroup layer, List<View> views, String text) {
        BubbleTextView1 bubble = new BubbleTextView1(screen);
        bubble.setText(text);
        // The bubble goes into both the layout and the list, because the back test checks removal
        // from each.
        layer.addView(bubble);
        views.add(bubble);
        return bubble;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs every task already due on the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
