/*
 * Builds one tab view for a tab bar by inflating common_tab_view and setting its title from the
 * list entry at the given position.
 */
package com.wellatix.app.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.wellatix.R

object DataGenerator {
    fun getCommonTabView(
        context: Context,
        tabList: ArrayList<String>,
        position: Int
    ): View {
        val tabHost_view = LayoutInflater.from(context).inflate(R.layout.common_tab_view, null)
        val tabHost_iv = tabHost_view.findViewById<View>(R.id.icon_tab) as ImageView
        val tabHost_tv = tabHost_view.findViewById<View>(R.id.title_tab) as TextView
        // position must be a valid index of tabList, or ArrayList throws
        // IndexOutOfBoundsException.
        tabHost_tv.text = tabList[position]
        return tabHost_view
    }
}
