/*
 * Session screen that shows the agreements web fragment under a fixed toolbar title and registers
 * for the GET_AGREEMENTS response type.
 */
package com.daltatro.etnamobile.android.activity

import android.os.Bundle

import com.daltatro.etnamobile.android.R
import com.daltatro.etnamobile.android.entities.enums.ResponseType
import com.daltatro.etnamobile.android.fragment.AgreementsWebFragment

import okhttp3.internal.immutableListOf

class AgreementsActivity : SessionActivity(R.layout.agreements_layout,
    immutableListOf(ResponseType.GET_AGREEMENTS),
    true) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setTitle("Agreements")

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            val fragment = AgreementsWebFragment()

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment, fragment::class.simpleName)
                .commit()
        }
    }
}
