/*
 * When the picker's pager changes page, copies the fragment that TrackPagerAdapter last recorded
 * into the activity's currentFragment.
 */
package media.player.app.core.activity.playlist;

import androidx.viewpager.widget.ViewPager;

import com.quarito.player.liyhfkpk.activity.playlist.AddPlaylistItemsActivity;

public class TabListener extends ViewPager.SimpleOnPageChangeListener {

    private final AddPlaylistItemsActivity activity;

    public TabListener(AddPlaylistItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // This is whatever setPrimaryItem last stored in the adapter.
        activity.currentFragment = activity.pagerAdapter.currentFragment;
    }
}
