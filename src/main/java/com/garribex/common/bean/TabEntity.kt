/*
 * Gives one tab's title and its selected and unselected icon ids to the tab layout through
 * CustomTabEntity. The properties are var, so the getters return whatever was last assigned.
 */
package com.garribex.common.bean

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(var title: String, var selectedIcon: Int, var unSelectedIcon: Int) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
