/*
 * Search screen used outside tab containers to pick a security to trade. It inflates the shared
 * search layout through view binding and skips quote subscriptions. When a details or next-search
 * result arrives, it hands the security to processSearchResultActionTrade and closes the host
 * activity. The binding exists only between onCreateView and onDestroyView.
 */
package com.daltatro.etnamobile.android.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.daltatro.etnamobile.android.databinding.SearchFragmentLayoutBinding
import com.daltatro.etnamobile.android.entities.Security
import com.daltatro.etnamobile.android.entities.enums.Op
import com.daltatro.etnamobile.android.fragment.BaseSearchableFragment
import com.daltatro.etnamobile.android.interfaces.DataProcessorEx

class TradeSearchFragment : BaseSearchableFragment(listOf()) {

    //handle the binding of the layout using view binding
    private var _binding: SearchFragmentLayoutBinding? = null
    /**
     * Throws if read outside the view's lifetime, since _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)

        activity?.title = "Trade"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        //inflate the binding
        _binding = SearchFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment, which can outlive its view, doesn't keep the destroyed view
        // hierarchy.
        _binding = null
    }

    override fun defineDataProcessor(): DataProcessorEx<Security> {

        return object : DataProcessorEx<Security> {
            override fun operations(): Collection<Op> {
                return listOf(Op.SECURITY_DETAILS, Op.SECURITY_SEARCH_NEXT)
            }

            override fun processData(op: Op?, data: Security) {

                // A null op ends processing without action; any other op is ignored.
                when (op ?: return) {
                    Op.SECURITY_DETAILS, Op.SECURITY_SEARCH_NEXT -> {
                        processSearchResultActionTrade(data)
                        activity?.finish()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onSubscribeToQuotesAsync() {
        //we don't have the necessity to connect
    }

    override fun onUnsubscribeFromQuotesAsync() {
        //we don't have the necessity to connect
    }

    /**
     * Always reports the tab as showing, so the base class behaves as if the fragment were
     * visible.
     */
    override fun isFragmentTabShowing(): Boolean {
        //we'll use it outside a Tab container.
        return true
    }
}
