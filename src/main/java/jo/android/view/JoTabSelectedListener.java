package jo.android.view;

import com.google.android.material.tabs.TabLayout;

/**
 * OnTabSelectedListener with empty methods, so callers override only the ones they need.
 */
public class JoTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
