/*
 * Looks up a fragment in a FragmentManager by the class's simple name, the same tag
 * BaseFragment.getTagText produces, and otherwise creates one through the public no-argument
 * constructor. Returns null for a null class or when instantiation fails. A class that is not a
 * BaseFragment fails the cast with ClassCastException.
 */
package com.dalvenix.core.ui;

import androidx.fragment.app.FragmentManager;

import com.dalvenix.core.ui.baseview.BaseFragment;

import app.log.Logger;

public class FragmentUtil {

	/**
	 * 按类名查找已有的fragment，找不到时新建一个实例
	 */
	public static BaseFragment findOrCreateFragment(Class<?> cls, FragmentManager manager) {
		BaseFragment fragment = null;
		if (cls != null) {
			fragment = (BaseFragment) manager.findFragmentByTag(cls.getSimpleName());
			if (fragment == null) {
				try {
					fragment = (BaseFragment) cls.newInstance();
				} catch (InstantiationException e) {
					Logger.error("FragmentUtil", e.toString());
				} catch (IllegalAccessException e) {
					Logger.error("FragmentUtil", e.toString());
				}
			}
		}
		return fragment;
	}
}
