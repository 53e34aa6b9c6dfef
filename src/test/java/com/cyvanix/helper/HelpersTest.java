/*
 * Robolectric tests for the helper classes: the analytics trackers singleton, the custom text
 * view's font and the database handler's schema. The tracker tests rely on the application started
 * for each test having already called initialize, so getInstance works here without any setup. One
 * test clears the static instance by reflection to reach the state before initialize.
 */
package com.cyvanix.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.util.ReflectionHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appStartInitializesTrackersOnce() {
        AnalyticsTrackers trackers = AnalyticsTrackers.getInstance();
        // The APP tracker's &tid parameter must equal a fixed property id, and asking for it twice
        // must return the same object, so each target's tracker is built only once.
        assertEquals("UA-00000000-1", trackers.get(AnalyticsTrackers.Target.APP).get("&tid"));
        assertSame(trackers.get(AnalyticsTrackers.Target.APP), trackers.get(AnalyticsTrackers.Target.APP));
        try {
            AnalyticsTrackers.initialize(context);
            fail("a second initialize must throw");
        } catch (IllegalStateException expected) {
        }
    }

    @Test(expected = IllegalStateException.class)
    public void getInstanceBeforeInitializeThrows() {
        // Clearing the static field puts the class back in its uninitialized state, so getInstance
        // must throw.
        ReflectionHelpers.setStaticField(AnalyticsTrackers.class, "sInstance", null);
        AnalyticsTrackers.getInstance();
    }

    @Test
    public void customTextViewUsesTheAssetFontInBold() {
        CustomTextView view = new CustomTextView(context);
        ShadowLegacyTypeface.FontDesc font = shadowOf(view.getTypeface()).getFontDescription();
        assertEquals("fonts/kley.otf", font.getFamilyName());
        assertEquals(Typeface.BOLD, font.getStyle());
    }

    @Test
    public void databaseCreatesProductsAndRebuildsThemOnUpgrade() {
        // A version 1 database with an old table and one row is written first, so opening it
        // through DatabaseHandler runs the upgrade, which must leave the table recreated and
        // empty.
        SQLiteDatabase old = context.openOrCreateDatabase("commments.db", 0, null);
        old.execSQL("create table TABLE_PRODUCTS(PRODUCT_NAME text)");
        old.execSQL("insert into TABLE_PRODUCTS values('Old')");
        old.setVersion(1);
        old.close();

        SQLiteDatabase db = new DatabaseHandler(context).getWritableDatabase();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "TABLE_PRODUCTS"));
        ContentValues row = new ContentValues();
        row.put("PRODUCT_BARCODE", "123");
        // insert returns -1 when it fails: a row without PRODUCT_NAME is rejected, so that column
        // must be NOT NULL, and once a name is added the insert succeeds.
        assertEquals(-1, db.insert("TABLE_PRODUCTS", null, row));
        row.put("PRODUCT_NAME", "Pen");
        assertTrue(db.insert("TABLE_PRODUCTS", null, row) > 0);
        db.close();
    }
}
