/*
 * Runs MainActivity under Robolectric from the package's launcher intent and checks where each
 * launch leads. A first launch steps through eight introduction pages and asks for fine location
 * on the way. Once the last button is tapped, it records the guide as seen and starts
 * HomeActivity. Later launches skip the guide: they open Home at once when permission is granted
 * or an answer was already given, and otherwise request the permission again. Each result is read
 * from Robolectric's shadows of the started activities and of the permission requests.
 */
package com.dorrilix.weather;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.dorrilix.weather.activity1.HomeActivity;
import com.dorrilix.weather.activity1.MainActivity;
import com.dorrilix.weather.utility1.SharedpreferencesEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Host {

    /**
     * Uses the intent the package manager gives for the app's launcher entry, so the activity
     * starts as it would from the home screen; Host.launch returns a controller, and its activity
     * is what this method returns.
     */
    private static MainActivity launchFromLauncher() throws InterruptedException {
        Intent launcher = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        return Host.launch(MainActivity.class, launcher).get();
    }

    /** Robolectric's ViewAnimator keeps no displayed child of its own, so the switcher's pages are searched. */
    private static boolean showsPage(MainActivity activity, int resId) {
        ImageSwitcher switcher = activity.findViewById(R.id.introduction_page_switcher);
        boolean shown = false;
        // True as soon as any child shows the drawable; a switcher with no children, as on a
        // launch that skips the guide, gives false.
        for (int i = 0; i < switcher.getChildCount(); i++) {
            shown |= Host.shows((ImageView) switcher.getChildAt(i), resId);
        }
        return shown;
    }

    @Test
    public void guideShowsEightPagesAsksForLocationThenOpensHome() throws Exception {
        MainActivity activity = launchFromLauncher();
        int[] pages = {R.drawable.introduction_1, R.drawable.introduction_2, R.drawable.introduction_3,
                R.drawable.introduction_4, R.drawable.introduction_5, R.drawable.introduction_6,
                R.drawable.introduction_7, R.drawable.introduction_8};
        // One entry per page: a label where the start button replaces the next button, and null
        // where only the next button shows. Pages 1, 7 and 8 use the start button, with the guide,
        // permission and start-use labels.
        String[] startTexts = {activity.getString(R.string.start_guide), null, null, null, null, null,
                activity.getString(R.string.gps_permission), activity.getString(R.string.start_use)};
        for (int i = 0; i < 8; i++) {
            assertTrue("page " + (i + 1), showsPage(activity, pages[i]));
            boolean start = startTexts[i] != null;
            assertEquals(start ? View.VISIBLE : View.GONE, activity.findViewById(R.id.btn_start_guide).getVisibility());
            assertEquals(start ? View.GONE : View.VISIBLE, activity.findViewById(R.id.btn_next).getVisibility());
            if (start) {
                assertEquals(startTexts[i], ((Button) activity.findViewById(R.id.btn_start_guide)).getText().toString());
            }
            // On the eighth page the last permission request must carry code 1 and include
            // ACCESS_FINE_LOCATION; on every page before it, no activity may have been started
            // yet.
            if (i == 7) {
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                assertEquals(1, request.requestCode);
                assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
            } else {
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
            (start ? activity.findViewById(R.id.btn_start_guide) : activity.findViewById(R.id.btn_next)).performClick();
            // Runs Host.idle() after each tap so the next round checks the page the tap led to.
            Host.idle();
        }
        // After the eighth tap the guide flag holds guideAlready, Home has been started and
        // MainActivity finishes itself.
        assertEquals("guideAlready", SharedpreferencesEditor.getString(SharedpreferencesEditor.Action.GUIDING_PAGE.key));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedPermissionAnswerOpensHomeOnTheNextLaunch() throws Exception {
        MainActivity first = launchFromLauncher();
        // -1 is PackageManager.PERMISSION_DENIED. Even a denial keeps this activity open, yet the
        // second launch still goes straight to Home.
        first.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        assertFalse(first.isFinishing());

        MainActivity second = launchFromLauncher();
        assertEquals(HomeActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void laterLaunchAfterTheGuideDependsOnThePermissions() throws Exception {
        launchFromLauncher();
        // The guide flag is written directly instead of walking through the eight pages.
        SharedpreferencesEditor.saveString(SharedpreferencesEditor.Action.GUIDING_PAGE.key, "guideAlready");

        // Not granted: asked again, and the guide is not shown.
        MainActivity asking = launchFromLauncher();
        assertEquals(1, shadowOf(asking).getLastRequestedPermission().requestCode);
        // Zero children in the page switcher shows that the guide pages were never added.
        assertEquals(0, ((ImageSwitcher) asking.findViewById(R.id.introduction_page_switcher)).getChildCount());
        assertFalse(asking.isFinishing());

        // Granted: Home opens at once.
        Host.grantLocation();
        MainActivity granted = launchFromLauncher();
        assertEquals(HomeActivity.class.getName(), shadowOf(granted).getNextStartedActivity().getComponent().getClassName());
        assertTrue(granted.isFinishing());

        // The answer to the asking launch's request opens Home too.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        assertEquals(HomeActivity.class.getName(), shadowOf(asking).getNextStartedActivity().getComponent().getClassName());
        assertTrue(asking.isFinishing());
    }
}
