package com.daltatro.etnamobile.android

/**
 * This utility interface is used in PagerAdapters to notify that a page was created at [position]
 */
interface OnPageCreatedListener {
    /**
     * Position is the adapter index of the page that was just built.
     */
    fun created(position: Int)
}
