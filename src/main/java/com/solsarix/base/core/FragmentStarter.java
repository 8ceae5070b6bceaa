/*
 * Switches which of a set of support-library fragments is shown in one container view, keeping one
 * instance per class name. The constructors record the container id, the manager and a list of
 * class names, but only when all arguments pass their checks. The showFragment overloads turn an
 * index, name or class into a name and hand off to showCategoryFragment, which hides the shown
 * fragment, shows or adds the target and commits at once. getFragment builds fragments by
 * reflection from the class name and caches them in mChildFragments, so later lookups reuse the
 * same instance.
 */
package com.solsarix.base.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment 管理器
 *
 */
public class FragmentStarter {
	
	private int fragmentContainerId;
	
	private FragmentManager mFragmentManager;

	/**
	 * Begun in the constructor, committed and set to null on each successful switch, then begun
	 * again lazily on the next switch.
	 */
	private FragmentTransaction mCurTransaction;
	
	//保存所有子Fragment,方便获取
	private HashMap<String, Fragment> mChildFragments = new HashMap<String, Fragment>();
	
	/**
	 * Index-based overloads look names up here; it stays null when the constructor checks fail,
	 * and then those overloads do nothing or return null.
	 */
	private ArrayList<String> fragmentNames;
	
    /**
     * Tag of the fragment currently shown; null until the first successful switch.
     */
    private String showTag;
	
	/**
	 * 添加需要管理的Fragment
	 * 
	 * @param fragmentContainerId 容器ID
	 * @param fragmentManager  FragmentManager管理器
	 * @param tempFragmentNames  Fragment name（class name, Don't null）
	 */
	public FragmentStarter(int fragmentContainerId, FragmentManager fragmentManager, ArrayList<String> tempFragmentNames) {
		
		// If any check fails, every field keeps its default value.
		if (fragmentContainerId > 0 && fragmentManager != null 
				&& tempFragmentNames != null && tempFragmentNames.size() != 0) {

			this.fragmentContainerId = fragmentContainerId;
			this.mFragmentManager = fragmentManager;
		    this.mCurTransaction = mFragmentManager.beginTransaction();
		    // The caller's list is kept by reference, not copied, so later changes to it change
		    // what each index refers to.
		    this.fragmentNames = tempFragmentNames;

		}
	}
	
	/**
	 * 添加需要管理的Fragment
	 * 
	 * @param fragmentContainerId
	 *            容器ID
	 * @param fragmentManager
	 *            FragmentManager管理器
	 * @param fragmentClass
	 *            Fragment Class（Don't null）
	 * 
	 */
	public FragmentStarter(int fragmentContainerId, FragmentManager fragmentManager, Class<?>... fragmentClass) {

		if (fragmentContainerId > 0 && fragmentManager != null && fragmentClass != null && fragmentClass.length != 0) {

			this.fragmentContainerId = fragmentContainerId;
			this.mFragmentManager = fragmentManager;
		    this.mCurTransaction = mFragmentManager.beginTransaction();

			fragmentNames = new ArrayList<String>();

			for (Class<?> class1 : fragmentClass) {
				// Classes with no canonical name, such as anonymous or local classes, are skipped,
				// which shifts indexes: for (A, anonymous, B), index 1 refers to B.
				if (class1.getCanonicalName() != null) {
					fragmentNames.add(class1.getCanonicalName());
				}
			}
			
			
		}
	}
	
	/**
	 * 添加需要管理的Fragment
	 * 
	 * @param fragmentContainerId
	 *            容器ID
	 * @param fragmentManager
	 *            FragmentManager管理器
	 * @param tempfragmentNames
	 *            Fragment name（class name，Don't null）
	 * 
	 */
	public FragmentStarter(int fragmentContainerId, FragmentManager fragmentManager, String... tempfragmentNames) {

		if (fragmentContainerId > 0 && fragmentManager != null && tempfragmentNames != null && tempfragmentNames.length != 0) {

			this.fragmentContainerId = fragmentContainerId;
			this.mFragmentManager = fragmentManager;
		    this.mCurTransaction = mFragmentManager.beginTransaction();
		    fragmentNames = new ArrayList<String>();
		    for (String fragmentName : tempfragmentNames) {
		    	// Null or blank names are dropped, shifting later indexes the same way.
		    	if(fragmentName != null && !fragmentName.trim().isEmpty()) fragmentNames.add(fragmentName);
			}

		}
	}
	
	/**
	 * 显示某个Fragment
	 * 
	 * @param index 位置
	 */
	public void showFragment(int index) {
		// An index outside 0..size-1 is ignored without any effect.
		if((fragmentNames != null && fragmentNames.size() > index) && index >= 0) {
			showCategoryFragment(fragmentNames.get(index), null);
		}
	}
	/**
	 * 显示某个Fragment
	 * 
	 * @param fragmentName 
	 */
	public void showFragment(String fragmentName) {
		
		if(fragmentName != null && !fragmentName.trim().isEmpty()) showCategoryFragment(fragmentName, null);
	}
	/**
	 * 显示某个Fragment
	 * 
	 * @param fragmentClass 
	 */
	public Fragment showFragment(Class<?> fragmentClass) {
		// A null class becomes an empty name, for which getFragment returns null, so no
		// transaction is committed in this call and the current fragment is returned.
		return showCategoryFragment((fragmentClass != null ? fragmentClass.getCanonicalName() : ""), null);
	}
	
	/**
	 * 显示某个Fragment
	 * 
	 * @param index 位置
	 * @param args  参数
	 */
	public void showFragment(int index, Bundle args) {
		if(fragmentNames != null && fragmentNames.size() > index && index >= 0) {
			
			showCategoryFragment(fragmentNames.get(index), args);
		}
	}
	/**
	 * 显示某个Fragment
	 * 
	 * @param fragmentName 
	 * @param args
	 */
	public void showFragment(String fragmentName, Bundle args) {
		
		if(fragmentName != null && !fragmentName.trim().isEmpty()) {

			showCategoryFragment(fragmentName, args);
		}
	}
	/**
	 * 显示某个Fragment
	 * 
	 * @param fragmentClass 
	 * @param args
	 */
	public Fragment showFragment(Class<?> fragmentClass, Bundle args) {
		return showCategoryFragment((fragmentClass != null ? fragmentClass.getCanonicalName() : ""), args);
	}
	
	/**
	 * 显示指定Fragment
	 * 
	 * @param showTag
	 * @param args
	 */
	private Fragment showCategoryFragment(String showTag, Bundle args) {
		
		// Fetched before any switch so it can be hidden, and returned unchanged when the target is
		// already shown.
		Fragment fragment = mChildFragments.get(this.showTag);
		// Requesting the tag already shown does nothing, so args passed in that case are not
		// applied.
		if (!showTag.equals(this.showTag)) {

				if(mCurTransaction == null) mCurTransaction = mFragmentManager.beginTransaction();
				// ターゲットのFragment以外は一度非表示にする.
				if (fragment != null && fragment.isVisible()) {
					mCurTransaction.hide(fragment);
				}

				Fragment newFrag = getFragment(showTag, args);
				if (newFrag != null) {
					// A fragment hidden by an earlier switch is shown again; one never added goes
					// into the container; one already added and visible needs no change.
					if (newFrag.isHidden()) {
						mCurTransaction.show(newFrag);
					} else if (!newFrag.isAdded()) {
						mCurTransaction.add(this.fragmentContainerId, newFrag);
					}
					
					
					this.showTag = showTag;
					
					if (mCurTransaction != null) {
						// commitAllowingStateLoss lets the switch happen even after the state is
						// saved, at the risk of it being lost on restore;
						// executePendingTransactions applies it now so the isVisible and isHidden
						// checks on the next call see the new state.
						mCurTransaction.commitAllowingStateLoss();
						mCurTransaction = null;
						mFragmentManager.executePendingTransactions();
					}
					
					fragment = newFrag;
				}
		}
		return fragment;
	}
	
	
	public Fragment getFragment(int index) {
		if(fragmentNames != null && index >= 0 && fragmentNames.size() > index)
		return getFragment(fragmentNames.get(index), null);
		
		return null;
		
	}
	
	public Fragment getFragment(String fragmentName) {
		if(fragmentName != null && !fragmentName.trim().isEmpty())
		return getFragment(fragmentName, null);
		
		return null;
		
	}
	public Fragment getFragment(Class<?> fragmentClass) {
		return getFragment((fragmentClass != null ? fragmentClass.getCanonicalName() : ""), null);
	}
	
	public Fragment getFragment(int index, Bundle args) {
		if(fragmentNames != null && index >= 0 && fragmentNames.size() > index) return getFragment(fragmentNames.get(index), args);
		
		return null;
	}
	public Fragment getFragment(Class<?> fragmentClass, Bundle args) {
		return getFragment(fragmentClass.getCanonicalName(), args);
	}
	
	public Fragment getFragment(String fragmentName, Bundle args) {
		Fragment fragment;
		if (mChildFragments.containsKey(fragmentName)) {
			
			fragment = mChildFragments.get(fragmentName);
			
			// The cached instance is reused unless it is detached and also has no activity; then a
			// fresh instance is created below and replaces the cache entry.
			if(!fragment.isDetached() || fragment.getActivity() != null) {
				if (args != null) {
					fragment.setArguments(args);
				}
				return fragment;
			}
		}
		
		fragment =  null;

		if (fragmentName != null && !fragmentName.trim().isEmpty()) {
			try {
				// Needs a public no-argument constructor; any failure, including a class that is
				// not a Fragment, is printed and leaves fragment null.
				fragment = (Fragment) Class.forName(fragmentName).newInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if (fragment == null) return null;
		
		if (args != null) fragment.setArguments(args);
		
		mChildFragments.put(fragmentName, fragment);
		
		return fragment;
	}
	
}
