/*
 * Serves a fixed list of fragments to a ViewPager2, handing the pager the fragment stored at each
 * position.
 */
package com.wellatix.app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: ArrayList<Fragment>?,
    private val titles: ArrayList<String>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Both overrides dereference fragments with !!, so the list must be non-null whenever the
     * pager asks for it.
     */
    override fun createFragment(position: Int): Fragment = fragments!![position]

    override fun getItemCount(): Int = fragments!!.size
}
