package com.daltatro.etnamobile.android.views

import android.content.Context
import androidx.annotation.AttrRes

/** Plain-function form of [Context.getAttrColor]. */
fun getAttrColor(context: Context, @AttrRes attr: Int): Int = context.getAttrColor(attr)
