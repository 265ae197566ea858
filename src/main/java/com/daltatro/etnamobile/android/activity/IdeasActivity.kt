/*
 * Session screen for an idea's details. It reads the Order passed under the "orderPositionDetails"
 * extra and shows IdeaDetailsFragment in the fragment container. It also adds a toolbar menu whose
 * details item opens QuoteDetailsActivity with DetailsFragment and the same order. The layout
 * comes from view binding, and the message callbacks defer to SessionActivity unchanged.
 */
package com.daltatro.etnamobile.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.daltatro.etnamobile.android.R
import com.daltatro.etnamobile.android.databinding.IdeaDetailsActivityLayoutBinding
import com.daltatro.etnamobile.android.entities.Order
import com.daltatro.etnamobile.android.entities.responses.Response
import com.daltatro.etnamobile.android.fragment.IdeaDetailsFragment
import com.daltatro.etnamobile.android.fragment.details.DetailsFragment

class IdeasActivity
    : SessionActivity(R.layout.idea_details_layout, emptyList()) {

    private lateinit var binding: IdeaDetailsActivityLayoutBinding
    // Set in onCreate after super.onCreate returns; any access before that throws
    // UninitializedPropertyAccessException.
    lateinit var order: Order

    // Stores the binding so its views stay reachable and returns its root view.
    override fun inflateLayoutWithViewBinding(): View {

        binding = IdeaDetailsActivityLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //here we'll get the Order passed in the intent
        order = intent.extras!!.get("orderPositionDetails") as Order

        toolbar.setTitle(R.string.ideaTitleMobile)

        initToolbarMenu()

        if (savedInstanceState == null) {
            val fragment = IdeaDetailsFragment()

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment, fragment::class.simpleName)
                .commit()
        }
    }

    private fun initToolbarMenu() {

        // Clearing first keeps repeated calls from stacking duplicate menu items.
        toolbar.menu.clear()
        menuInflater.inflate(R.menu.details_menu, toolbar.menu)

        // Returning true marks the details click as handled; other items return false so default
        // handling applies.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.detailsMenu -> {
                    showDetails()
                    true
                }
                else -> false
            }
        }
    }

    private fun showDetails() {

        val intent = Intent(this, QuoteDetailsActivity::class.java)
            .putExtra("fragmentClassData", DetailsFragment::class.java)
            .putExtra("orderPositionDetails", order)
        startActivity(intent)
    }

    override fun onMessageOk(response: Response<*>) {
        super.onMessageOk(response)

    }

    override fun onMessageError(response: Response<*>): Boolean {
        return super.onMessageError(response)
    }
}
