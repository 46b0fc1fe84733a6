/*
 * Supplies the pager's three tab fragments, creating all music, favorites and latest for indices
 * 0, 1 and 2; getCount fixes the tab count at 3.
 */
package com.evletec.keedanpeegbkp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabsPagerAdapter extends FragmentPagerAdapter {

	TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
		case 0:
			return new AllMusicFragment();
		case 1:
			return new FavoriteFragment();
		case 2:
			return new LatestFragment();

		}
		// Reached only for an index outside 0 to 2.
		return null;
	}

	@Override
	public int getCount() {
		// get item count - equal to number of tabs
		return 3;
	}

}
