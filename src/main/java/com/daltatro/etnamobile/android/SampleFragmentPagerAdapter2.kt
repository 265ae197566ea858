/*
 * Pager adapter that builds each page's fragment from the tab stored at that position, then
 * notifies the optional listener before returning the fragment to the pager.
 */
package com.daltatro.etnamobile.android

import android.util.Log
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.daltatro.etnamobile.android.fragment.Tab

class SampleFragmentPagerAdapter2(
    fragmentManager: FragmentManager,
    tabListeners: SparseArray<Tab>
) : SampleFragmentPagerAdapter(fragmentManager, null, tabListeners) {

    var onPageCreatedListener: OnPageCreatedListener? = null

    override fun getItem(position: Int): Fragment {

        // Throws if the tab returns no fragment.
        val fragment = TAB_LISTENERS[position].createTabFragment()!!

        Log.d(
            "CreateTabDebug: ",
            "Created a tab(" + fragment.javaClass.simpleName + ") from 'createTabFragment()' at " + position
        )
        onPageCreatedListener?.created(position)
        return fragment
    }
}
