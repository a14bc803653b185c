/*
 * Hosts two child pages, a clean page and a settings page, behind a tab strip linked to a view
 * pager. onCreateView inflates the layout, links the TabLayout to the ViewPager, builds the page
 * list and a matching title list in the same order, and hands both to a TabPagerAdapter, so each
 * page's index matches its title's index.
 */
package cun.ttn.rplx.uno.sys.notification;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cun.ttn.rplx.uno.sys.R;
import cun.ttn.rplx.uno.sys.mainui.AbsBaseFragment;
import cun.ttn.rplx.uno.sys.notification.ui.MessCleanFragment;
import cun.ttn.rplx.uno.sys.notification.ui.MessCleanSettingFragment;

import app.clean.listener.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBroadcastResultFragment extends AbsBaseFragment{

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Rebuilt on every onCreateView call, and its order must stay in step with the titles list.
     */
    public ArrayList<Fragment> pages;
    /**
     * Left empty, so this fragment sets no window background of its own.
     */
    @Override
    public void applyWindowBackground() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broadcast_result, container, false);

        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        tabLayout.setupWithViewPager(viewPager);

        pages = new ArrayList<>();
        pages.add(new MessCleanFragment());
        pages.add(new MessCleanSettingFragment());

        // Position 0 is the clean tab and position 1 the settings tab, matching the order of
        // pages.
        List<String> titles = new ArrayList<>();
        titles.add(getContext().getString(R.string.broadcast_result_clean));
        titles.add(getContext().getString(R.string.broadcast_result_setting));

        // Tab
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        // The pages are nested in this fragment, so they are added through its child manager.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), pages, titles));

        return view;
    }
}
