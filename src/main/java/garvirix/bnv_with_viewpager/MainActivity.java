/*
 * Builds the main screen from five fragment pages in a ViewPager and keeps a bottom navigation bar
 * in step with it both ways. Selecting a menu item moves the pager to the page at that item's
 * order. A page change, by swipe or by code, checks the menu item at that page's index. Both
 * directions therefore rely on the menu's order, its item indexes and the pages array all running
 * in the same sequence.
 */
package garvirix.bnv_with_viewpager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import garvirix.bnv_with_viewpager.Fragment.categoryFragment;
import garvirix.bnv_with_viewpager.Fragment.favorit;
import garvirix.bnv_with_viewpager.Fragment.homeFragment;
import garvirix.bnv_with_viewpager.Fragment.profile;
import garvirix.bnv_with_viewpager.Fragment.videoFragment;

/**
 * The five tabs in a ViewPager. An item's order in the bottom navigation menu is the page it
 * shows.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Package-visible so that MainActivityTest can read the pager and the bar directly.
     */
    ViewPager viewPager;
    BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewpager);
        navigation = findViewById(R.id.navigation);
        // getItem hands out these same five instances, so an index outside 0 to 4 would throw
        // ArrayIndexOutOfBoundsException.
        final Fragment[] pages = {new homeFragment(), new categoryFragment(), new videoFragment(), new favorit(), new profile()};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // getOrder is the item's order in the menu, not its id: the videos item at order 2
                // shows videoFragment, as MainActivityTest checks.
                viewPager.setCurrentItem(item.getOrder());
                // Returning true lets the bar show the tapped item as selected.
                return true;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // getItem takes a menu index, so page 4 checks the fifth item, profile; this
                // matches only while each item's index equals its order.
                navigation.getMenu().getItem(position).setChecked(true);
            }
        });
    }
}
