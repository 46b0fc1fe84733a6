/*
 * Sets up the main screen as a ViewPager whose pages come from TabsPagerAdapter, with one
 * action-bar tab for each title. The two are kept in step in both directions: selecting a tab
 * calls setCurrentItem, and swiping to a page calls setSelectedNavigationItem. Tab index i
 * therefore shows page i.
 */
package com.evletec.keedanpeegbkp;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

/**
 * The three tabs of the action bar over a ViewPager of TabsPagerAdapter's pages: choosing a tab
 * shows its page, and swiping to a page selects its tab.
 */
public class MainActivity extends AppCompatActivity implements ActionBar.TabListener {

    // In the order of TabsPagerAdapter's pages.
    private static final int[] TAB_TITLES = {R.string.tab_all_music, R.string.tab_favorites, R.string.tab_latest};

    /**
     * These are kept as fields because the tab and page listeners use them after onCreate returns.
     */
    private ViewPager viewPager;
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager()));

        actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        for (int title : TAB_TITLES) {
            // The first tab added is selected at once, which calls onTabSelected, so viewPager
            // must already be assigned and have its adapter.
            actionBar.addTab(actionBar.newTab().setText(title).setTabListener(this));
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This fires onTabSelected, which calls setCurrentItem with the page already
                // shown; ViewPager treats that as no change, so the two listeners do not call each
                // other endlessly.
                actionBar.setSelectedNavigationItem(position);
            }
        });
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Nothing needs undoing when a tab loses selection, because the pager only follows the tab
     * being selected.
     */
    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
