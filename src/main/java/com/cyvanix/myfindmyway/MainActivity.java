/*
 * Hosts one fragment container and swaps question fragments into it: onCreate shows set 0 of
 * QuestionsFragment, and each menu item puts in a new fragment built for set 0 to 3. ShowFragment
 * uses replace, so only one fragment sits in the container at a time. No transaction is added to
 * the back stack, so Back does not step through earlier sets.
 */
package com.cyvanix.myfindmyway;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Shows one question set at a time. It opens on the Android questions, and its menu opens every
 * set of QuestionsFragment and QuestionsInformative.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This runs on every creation, including after a configuration change, so a fresh set 0
        // fragment replaces whatever the fragment manager restored.
        ShowFragment(new QuestionsFragment(0));
    }

    public void SetActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void ShowFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The same numbers pick the set for both fragment kinds: 0 for the Android items, 1 for
        // ASP.NET, 2 for PHP and 3 for iOS. Any other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.android_questions:
                ShowFragment(new QuestionsFragment(0));
                return true;
            case R.id.aspnet_questions:
                ShowFragment(new QuestionsFragment(1));
                return true;
            case R.id.php_questions:
                ShowFragment(new QuestionsFragment(2));
                return true;
            case R.id.ios_questions:
                ShowFragment(new QuestionsFragment(3));
                return true;
            case R.id.android_informatives:
                ShowFragment(new QuestionsInformative(0));
                return true;
            case R.id.aspnet_informatives:
                ShowFragment(new QuestionsInformative(1));
                return true;
            case R.id.php_informatives:
                ShowFragment(new QuestionsInformative(2));
                return true;
            case R.id.ios_informatives:
                ShowFragment(new QuestionsInformative(3));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
