/*
 * Drives MainActivity under Robolectric through its question and informative sets. It checks the
 * action bar title, the texts in the panel views, and the toast shown when stepping past either
 * end of a set. Each test builds a fresh activity with openSet, which may pick a set from the
 * options menu, and presses buttons with click. Both helpers run the main looper afterwards, so
 * posted work has finished before anything is asserted. The toast checks rely on ShadowToast.reset
 * clearing the last toast, so a later assertNull sees only toasts raised by clicks after the
 * reset.
 */
package com.cyvanix.myfindmyway;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import static com.cyvanix.myfindmyway.PanelsTest.text;
import static com.cyvanix.myfindmyway.WebServicesRule.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    /**
     * A menuId of 0 skips the menu and leaves the activity on the set it opens with, which the
     * first test shows is Android Questions.
     */
    static MainActivity openSet(int menuId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (menuId != 0) {
            activity.onOptionsItemSelected(new RoboMenuItem(menuId));
            idle();
        }
        return activity;
    }

    static void click(MainActivity activity, int id) {
        // performClick runs the click listener at once, and idle then runs whatever it posted to
        // the main looper before the caller reads the views.
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void opensOnAndroidQuestionsAndStepsToBothEnds() {
        MainActivity activity = openSet(0);
        View root = activity.findViewById(R.id.container);
        assertEquals("Android Questions", activity.getSupportActionBar().getTitle());
        assertEquals("FIRST QUESTION", text(root, R.id.tv_que));
        assertEquals("(A) OPTION A", text(root, R.id.tv_opt_a));
        assertEquals("(D) OPTION D", text(root, R.id.tv_opt_d));
        assertEquals("Answer ANSWER", text(root, R.id.tv_answer));
        assertTrue(((ViewGroup) root.findViewById(R.id.ll_ad_view)).getChildAt(0) instanceof AdView);

        click(activity, R.id.btn_prev);
        assertEquals("No more Questions..", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        click(activity, R.id.btn_next);
        assertEquals("(A) ", text(root, R.id.tv_opt_a));
        // With the click above, this makes 28 forward steps, from index 0 to index 28, and none of
        // them raises a toast; the 29th forward click is the first to report the end.
        for (int i = 1; i < 28; i++) {
            click(activity, R.id.btn_next);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        click(activity, R.id.btn_next);
        assertEquals("No more Questions..", ShadowToast.getTextOfLatestToast());

        // Exactly 28 steps back must bring FIRST QUESTION back, matching the 28 forward steps that
        // succeeded.
        for (int i = 28; i > 0; i--) {
            click(activity, R.id.btn_prev);
        }
        assertEquals("FIRST QUESTION", text(root, R.id.tv_que));
    }

    @Test
    public void menuOpensEverySet() {
        // The arrays are matched by index, and titles is reused below because each informative set
        // shows the same title as its question set.
        int[] ids = { R.id.aspnet_questions, R.id.php_questions, R.id.ios_questions };
        String[] titles = { "ASP.NET Questions", "PHP Questions", "IOS Questions" };
        for (int i = 0; i < ids.length; i++) {
            MainActivity activity = openSet(ids[i]);
            assertEquals(titles[i], activity.getSupportActionBar().getTitle());
            assertEquals("FIRST QUESTION", text(activity.findViewById(R.id.container), R.id.tv_que));
        }

        int[] informatives = { R.id.aspnet_informatives, R.id.php_informatives, R.id.ios_informatives };
        for (int i = 0; i < informatives.length; i++) {
            MainActivity activity = openSet(informatives[i]);
            assertEquals(titles[i], activity.getSupportActionBar().getTitle());
            assertEquals(View.GONE, activity.findViewById(R.id.btn_next).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.btn_prev).getVisibility());
        }
    }

    @Test
    public void androidInformativesStepThroughAnswers() {
        MainActivity activity = openSet(R.id.android_informatives);
        View root = activity.findViewById(R.id.container);
        assertEquals("Android Informatives", activity.getSupportActionBar().getTitle());
        assertEquals("How to launch an activity in your application?", text(root, R.id.tv_que));
        assertEquals("Answer Intent intent = new Intent(this, SecondActivity.class) \n startActivity(intent);",
                text(root, R.id.tv_opt_a));

        click(activity, R.id.btn_prev);
        assertEquals("No more Questions..", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Seven clicks move from index 0 to index 7, the eighth item.
        for (int i = 1; i < 8; i++) {
            click(activity, R.id.btn_next);
        }
        assertEquals("What are the different storage methods in android", text(root, R.id.tv_que));
        assertNull(ShadowToast.getTextOfLatestToast());
        // Only the toast after both clicks is checked, so either of the two clicks may be the one
        // that reaches the end.
        click(activity, R.id.btn_next);
        click(activity, R.id.btn_next);
        assertEquals("No more Questions..", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.btn_prev);
        assertEquals("What is Dalvik Virtual Machine?", text(root, R.id.tv_que));
    }

    @Test
    public void recreatedScreenRestoresItsFragments() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.php_informatives));
        idle();
        // Recreating twice in a row must not fail, and the activity comes back on the default
        // Android Questions set rather than the PHP informatives picked before.
        controller.recreate();
        controller.recreate();
        assertEquals("Android Questions", controller.get().getSupportActionBar().getTitle());
    }
}
