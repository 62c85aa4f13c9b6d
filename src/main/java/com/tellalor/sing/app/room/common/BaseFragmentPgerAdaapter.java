/*
 * FragmentPagerAdapter that builds one page per FragmentTab. getItem creates the tab's fragment
 * class by reflection through its no-argument constructor and gives it the tab's arguments.
 * getPageTitle returns the tab's title. The page count is fixed when the adapter is constructed.
 */
package com.tellalor.sing.app.room.common;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.room.tab.FragmentTab;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class BaseFragmentPgerAdaapter extends FragmentPagerAdapter {

    private List<FragmentTab> mPagerContents;

    private int mPagerSize;

    public BaseFragmentPgerAdaapter(FragmentManager fm, List<FragmentTab> pagerContents) {
        super(fm);
        mPagerContents = pagerContents;
        // The size is cached once, so later changes to the list do not change getCount.
        mPagerSize = mPagerContents.size();
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // An empty list makes this modulo throw ArithmeticException, which none of the catches
            // below handle.
            FragmentTab content = mPagerContents.get(position % mPagerSize);
            RoomBaseFragment fragment = (RoomBaseFragment) content.fragmentClass.getConstructor().newInstance();
            fragment.setArguments(content.arguments);
            return fragment;
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Reached only when reflection fails; the pager then receives null.
        return null;
    }

    @Override
    public int getCount() {
        return mPagerSize;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        FragmentTab content = mPagerContents.get(position % mPagerSize);
        return content.title;
    }
}
