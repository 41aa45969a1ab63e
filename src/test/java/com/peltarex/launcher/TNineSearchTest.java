/*
 * Exercises the keypad search panel that the drawer's search button opens, over a two-colour
 * wallpaper. Each test clicks keypad views by id, then reads the typed digits from the input field
 * and the matching titles from the grid. Every click is followed by idle() before any view is
 * read. The tests cover the panel's shrunken, blurred background, narrowing by digits and undoing
 * one with delete, launching a tapped result, and back closing the panel so that reopening it
 * starts from an empty query and the full list.
 */
package com.peltarex.launcher;

import static com.peltarex.launcher.LauncherFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.s9launcher.pro.launcher.s9plus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TNineSearchTest {
    private Launcher launcher;

    /** Opens the panel from the drawer's search button, over a red and blue wallpaper. */
    @Before
    public void openPanel() throws Exception {
        // Background tasks then run at once on the calling thread, so work the panel hands off is
        // done before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bitmap wallpaper = Bitmap.createBitmap(640, 800, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(Color.RED);
        // Columns 0 to 159 stay red and 160 to 639 turn blue, giving one vertical colour edge at x
        // = 160 for the blur test to sample.
        for (int x = 160; x < 640; x++) {
            for (int y = 0; y < 800; y++) {
                wallpaper.setPixel(x, y, Color.BLUE);
            }
        }
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(wallpaper);
        launcher = openDrawer("Mail", "Gallery", "Inbox");
        launcher.findViewById(R.id.search_button_apps_custom).performClick();
        idle();
    }

    private List<String> results() {
        // Grid items must be AppInfo objects; the titles come back in grid order, so
        // order-sensitive assertions compare them as lists.
        GridView grid = (GridView) launcher.findViewById(R.id.tnine_gridview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            titles.add(((AppInfo) grid.getItemAtPosition(i)).title.toString());
        }
        return titles;
    }

    private void press(int key) {
        launcher.findViewById(key).performClick();
        idle();
    }

    private String input() {
        return ((EditText) launcher.findViewById(R.id.tnine_input_text)).getText().toString();
    }

    @Test
    public void opensOnABlurredWallpaper() {
        // The panel is taken to be the input field's parent view, and its background must be a
        // BitmapDrawable for the cast below.
        View panel = (View) launcher.findViewById(R.id.tnine_input_text).getParent();
        Bitmap background = ((BitmapDrawable) panel.getBackground()).getBitmap();
        int width = launcher.getResources().getDisplayMetrics().widthPixels;
        // The background is expected at one sixteenth of the display width, for example 1080
        // pixels giving 67.
        assertEquals(width / 16, background.getWidth());
        // The red-blue edge at x = 160 falls at column 160 / 16 = 10 in the small bitmap; only a
        // blur that mixes both sides leaves red and blue there together.
        int edge = background.getPixel(160 / 16, 0);
        assertTrue(Color.red(edge) > 0 && Color.blue(edge) > 0);
    }

    @Test
    public void keypadDigitsNarrowTheApps() {
        // On a phone keypad 4 carries G, H and I, so Gallery and Inbox match while Mail, which
        // starts on 6, drops out.
        press(R.id.tnine_four);
        assertEquals("4", input());
        assertEquals(List.of("Gallery", "Inbox"), results());
        // Neither second letter matches 9: Gallery's a is on 2 and Inbox's n on 6, so the list
        // empties.
        press(R.id.tnine_nine);
        assertEquals(List.of(), results());
        // Delete removes only the last digit, and the list returns to the one-digit result.
        press(R.id.tnine_delete);
        assertEquals("4", input());
        assertEquals(List.of("Gallery", "Inbox"), results());
    }

    @Test
    public void tappingAResultLaunchesItAndCloses() {
        // Only Mail starts with a letter on 6, so it is the single result at position 0.
        press(R.id.tnine_six);
        GridView grid = (GridView) launcher.findViewById(R.id.tnine_gridview);
        grid.performItemClick(null, 0, 0);
        assertEquals("app.mail", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        // A null grid shows the panel's views were removed from the activity after the launch.
        assertNull(launcher.findViewById(R.id.tnine_gridview));
        launcher.findViewById(R.id.search_button_apps_custom).performClick();
        idle();
        // Reopening lists every app again, so the query typed before the launch did not survive.
        assertEquals(launcher.allApps.size(), results().size());
    }

    @Test
    public void backClearsAndClosesThePanel() {
        press(R.id.tnine_two);
        // Back is pressed with a digit already typed, to check that it also clears the query.
        press(R.id.tnine_back);
        assertNull(launcher.findViewById(R.id.tnine_gridview));
        launcher.findViewById(R.id.search_button_apps_custom).performClick();
        idle();
        assertEquals("", input());
        assertEquals(launcher.allApps.size(), results().size());
    }
}
