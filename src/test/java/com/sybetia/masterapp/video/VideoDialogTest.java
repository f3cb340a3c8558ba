/*
 * Robolectric tests check that VideoDialog shows one full-screen, black, immersive dialog, takes
 * child views only once shown, and closes on dismiss. JUnit creates a new test instance per test,
 * so each test gets a fresh activity and VideoDialog.
 */
package com.sybetia.masterapp.video;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import com.mallu.songs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoDialogTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final VideoDialog video = new VideoDialog();

    private Dialog show() {
        video.show(activity);
        // Returns the dialog shown most recently, so a call that showed nothing would return an
        // earlier dialog.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsOneFullScreenBlackDialog() {
        Dialog first = show();
        Dialog second = show();
        // A second show must hide the earlier dialog rather than stack a new one on top.
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        LayoutParams lp = second.getWindow().getAttributes();
        assertEquals(LayoutParams.MATCH_PARENT, lp.width);
        assertEquals(LayoutParams.MATCH_PARENT, lp.height);
        // The mask tests only the fullscreen bit, so other window flags can't fail it.
        assertEquals(LayoutParams.FLAG_FULLSCREEN, lp.flags & LayoutParams.FLAG_FULLSCREEN);
        View decor = second.getWindow().getDecorView();
        assertEquals(Color.BLACK, ((ColorDrawable) decor.getBackground()).getColor());
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, decor.getSystemUiVisibility());
    }

    @Test
    public void addViewFillsTheContainerOnceShown() {
        View early = new View(activity), child = new View(activity);
        video.addView(early);
        // Before any show, addView leaves the view unattached.
        assertNull(early.getParent());
        Dialog dialog = show();
        video.addView(child);
        assertSame(dialog.findViewById(R.id.videoView), child.getParent());
    }

    @Test
    public void dismissClosesTheDialog() {
        // Dismissing before any show must not throw.
        video.dismiss();
        Dialog dialog = show();
        video.dismiss();
        assertFalse(dialog.isShowing());
    }
}
