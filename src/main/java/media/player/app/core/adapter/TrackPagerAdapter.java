/*
 * Two fixed pager pages: page 0 is the media track list and page 1 is the storage entry list. The
 * adapter records whichever page's fragment is primary, so other code can act on the visible tab.
 */
package media.player.app.core.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.*;

import media.player.app.core.fragment.*;

public class TrackPagerAdapter extends FragmentPagerAdapter {

    public Fragment currentFragment;

    public TrackPagerAdapter(Context context, FragmentManager fragmentManager) {
        // With this behaviour only the current page's fragment reaches the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the page's fragment is not already in the
        // FragmentManager, so each page is normally built once.
        return position == 0 ? new TrackFragment() : new EntryFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager passes the object that instantiateItem returned, which for this adapter is the
        // page's Fragment.
        currentFragment = (Fragment) object;
    }
}
