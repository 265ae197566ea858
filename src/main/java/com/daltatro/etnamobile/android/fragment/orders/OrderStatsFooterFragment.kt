/*
 * Shows order counts in a footer that collapses to a one-line summary and expands to a three-page
 * pager. Responses arrive in onMessageOk. Order updates and tab changes trigger new count requests
 * through DataManager. Count results are routed by summary type into the adapter's three stats
 * holders, and each holder is handed a callback that refreshes its page. Today's counts also fill
 * the collapsed summary texts, and taps on the root, the pager or any page flip the expanded state
 * through toggleFooter. The binding exists only between onCreateView and onDestroyView, so any
 * method that touches views must run inside that span.
 */
package com.daltatro.etnamobile.android.fragment.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.daltatro.etnamobile.android.R
import com.daltatro.etnamobile.android.databinding.OrderStatsFooterBinding
import com.daltatro.etnamobile.android.entities.OrderCount
import com.daltatro.etnamobile.android.entities.OrderCountByStatus
import com.daltatro.etnamobile.android.entities.OrderCountByType
import com.daltatro.etnamobile.android.entities.OrderSummaryType
import com.daltatro.etnamobile.android.entities.OrderTab
import com.daltatro.etnamobile.android.entities.SimpleOrderType
import com.daltatro.etnamobile.android.entities.enums.ResponseType
import com.daltatro.etnamobile.android.entities.responses.Response
import com.daltatro.etnamobile.android.fragment.BaseFooterFragment
import com.daltatro.etnamobile.android.managers.DataManager
import com.daltatro.etnamobile.android.utils.StyleUtil
import com.daltatro.etnamobile.android.views.TabDotIndicatorDecoration
import com.daltatro.etnamobile.android.views.getAttrColor
import kotlin.math.max

/**
 * The three response types passed to the base class are the ones onMessageOk acts on; any other
 * type falls into its empty branch.
 */
class OrderStatsFooterFragment : BaseFooterFragment(
    listOf(
        ResponseType.ORDER_TAB_UPDATE_INTERNAL,
        ResponseType.ORDERS_AMOUNT_UPDATE_INTERNAL,
        ResponseType.ORDER_UPDATE
    )
   ) 
   {

    private var _binding: OrderStatsFooterBinding? = null

    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: OrderStatsAdapter

    /**
     * Whether the footer is currently expanded; it starts collapsed and is written only by
     * toggleFooter(Boolean).
     */
    private var expanded = false
    private lateinit var onPageChangedCallback: ViewPager2.OnPageChangeCallback
    /**
     * Fallback rotation time in milliseconds; onViewCreated overwrites it with the
     * animationDuration integer resource.
     */
    private var animationDuration = 200

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View {
        _binding = OrderStatsFooterBinding.inflate(inflater, container, false)
        return binding.root
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collapsed summary values are tinted from theme attributes: active with the rise
        // color, filled with the neutral toast color and canceled with the fall color.
        binding.activeOrdersValue.setTextColor(view.context.getAttrColor(R.attr.quoteFieldRiseColor))
        binding.filledOrdersValue.setTextColor(view.context.getAttrColor(R.attr.colorToastNeutral))
        binding.canceledOrdersValue.setTextColor(view.context.getAttrColor(R.attr.quoteFieldFallColor))
        adapter = OrderStatsAdapter()
        binding.viewPager.adapter = adapter
        binding.viewPager.setPageTransformer { _, _ ->
        }

        val decoration = TabDotIndicatorDecoration(view.context)
        binding.viewPager.addItemDecoration(decoration)
        // On each page change the dot indicator follows the selection, and the expanded title is
        // chosen by view type, which equals the position; for example, position 2 gives "Orders by
        // Types".
        onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                decoration.selectedTab = position
                binding.ordersSummaryTitleExpanded.text = when (adapter.getItemViewType(position)) {
                    TodayStats -> "Today Orders"
                    AllStats -> "All Orders"
                    ByType -> "Orders by Types"
                    else -> "-"
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(onPageChangedCallback)

        animationDuration = resources.getInteger(R.integer.animationDuration)
        view.setOnClickListener(toggleOnClickListener)
        // The pager and each of its pages get their own listener so taps on them also toggle the footer.
        binding.viewPager.setOnClickListener(toggleOnClickListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is removed before the binding is dropped, since the callback reads binding,
        // which throws once _binding is null.
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangedCallback)
        _binding = null
    }

    override fun onMessageOk(response: Response<*>) {
        super.onMessageOk(response)
        when(response.responseType) {
            ResponseType.ORDER_UPDATE -> {
                onRequestDataAsync()
            }
            ResponseType.ORDER_TAB_UPDATE_INTERNAL -> {
                // The cast assumes this response type carries an OrderTab; any other payload
                // throws ClassCastException.
                val tab = response.result as OrderTab
                // A tab change re-requests the status counts for that tab's type. The type counts,
                // which the data manager keeps once they came, are asked for again too: one asked
                // for before the active account was known was never sent.
                DataManager.getInstance().getmOrderData().requestOrderCountByOrderStatus(tab.type)
                DataManager.getInstance().getmOrderData().requestOrderCountTodayByOrderStatus(tab.type)
                DataManager.getInstance().getmOrderData().requestOrderCountByOrderType()
            }
            ResponseType.ORDERS_AMOUNT_UPDATE_INTERNAL -> {
                val result = response.result as OrderCount
                // Each branch casts to the subclass that matches its summary type: status counts
                // for today and all orders, type counts for by-type. Unknown summary types are
                // dropped.
                when(result.orderSummaryType) {
                    OrderSummaryType.TodayOrders -> {
                        updateTodayStats(result as OrderCountByStatus)
                    }
                    OrderSummaryType.AllOrders -> {
                        updateAllStats(result as OrderCountByStatus)
                    }
                    OrderSummaryType.OrdersByType -> {
                        updateTypeStats(result as OrderCountByType)
                    }
                    else -> {
                    }
                }

            }
            else -> {}
        }
    }

    override fun onUnsubscribeFromQuotesAsync() {
        // N/A
    }

    override fun onSubscribeToQuotesAsync() {
        // N/A
    }

    /**
     * Requests all three count families without a tab type; onMessageOk also calls this on every
     * ORDER_UPDATE so the counts are asked for again after order changes.
     */
    override fun onRequestDataAsync() {
        DataManager.getInstance().getmOrderData().requestOrderCountByOrderStatus()
        DataManager.getInstance().getmOrderData().requestOrderCountTodayByOrderStatus()
        DataManager.getInstance().getmOrderData().requestOrderCountByOrderType()
    }

    /**
     * Flips the current state; the shared click listener calls this.
     */
    fun toggleFooter() {
        toggleFooter(!expanded)
    }

    /**
     * Expanding rotates the arrow to 180 degrees, shows the expanded title and hides the collapsed
     * title and count row; collapsing reverses all of it. expanded is set first so StyleUtil
     * receives the new state.
     */
    override fun toggleFooter(show: Boolean) {
        expanded = show

        binding.toggleExpandIcon.animate()
            .rotation(if (show) 180f else 0f)
            .setDuration(animationDuration.toLong())
            .start()
        binding.ordersSummaryTitleExpanded.visibility = if (show) View.VISIBLE else View.GONE
        binding.ordersSummaryTitle.visibility = if (!show) View.VISIBLE else View.GONE
        binding.ordersCountContainer.visibility = if (show) View.GONE else View.VISIBLE

        StyleUtil.expandCollapseView(binding.expandedView, expanded)
    }

    /**
     * One listener instance shared by the root, the pager and every bound page.
     */
    private val toggleOnClickListener = View.OnClickListener {
        toggleFooter()
    }

    /**
     * Today counts feed both the pager page and the collapsed summary row, so the row shows
     * today's numbers while the footer is collapsed. Tab types other than active, filled and
     * canceled are ignored.
     */
    private fun updateTodayStats(orderCount: OrderCountByStatus) {
        when(orderCount.orderTabType) {
            OrderTab.Type.ACTIVE -> {
                adapter.todayStats.todayActiveOrders = orderCount.orderCount
                binding.activeOrdersValue.text = orderCount.orderCount.toString()
            }
            OrderTab.Type.FILLED -> {
                adapter.todayStats.todayFilledOrders = orderCount.orderCount
                binding.filledOrdersValue.text = orderCount.orderCount.toString()
            }
            OrderTab.Type.CANCELLED -> {
                adapter.todayStats.todayCanceledOrders = orderCount.orderCount
                binding.canceledOrdersValue.text = orderCount.orderCount.toString()
            }
            else -> {
            }
        }
    }

    /**
     * All-time counts reach only the pager. The ALL count is also written as the by-type total,
     * which updateTypeStats may later raise.
     */
    private fun updateAllStats(orderCount: OrderCountByStatus) {
        when(orderCount.orderTabType) {
            OrderTab.Type.ACTIVE -> {
                adapter.allStats.activeOrders = orderCount.orderCount
            }
            OrderTab.Type.FILLED -> {
                adapter.allStats.filledOrders = orderCount.orderCount
            }
            OrderTab.Type.CANCELLED -> {
                adapter.allStats.canceledOrders = orderCount.orderCount
            }
            OrderTab.Type.ALL -> {
                adapter.typeStats.allOrders = orderCount.orderCount
                adapter.allStats.allOrders = orderCount.orderCount
            }
            else -> {
            }
        }
    }

    /**
     * Stores one type's count, then recomputes the by-type total as the larger of the reported all
     * count and active plus filled plus canceled. For example, all 10, active 3, filled 5 and
     * canceled 4 gives max(10, 12) = 12.
     */
    private fun updateTypeStats(orderCount: OrderCountByType) {
        val stats = adapter.typeStats
        when(orderCount.orderType) {
            SimpleOrderType.Market -> {
                stats.marketOrders = orderCount.orderCount
            }
            SimpleOrderType.Limit -> {
                stats.limitOrders = orderCount.orderCount
            }
            SimpleOrderType.Stop -> {
                stats.stopOrders = orderCount.orderCount
            }
            SimpleOrderType.StopLimit -> {
                stats.stopLimitOrders = orderCount.orderCount
            }
            else -> {
            }
        }
        adapter.allStats.let {
            stats.allOrders = max(it.allOrders, it.activeOrders + it.filledOrders + it.canceledOrders)
        }
    }


    /**
     * A fixed three-page adapter in which position, view type and stable id are the same number,
     * so the companion constants serve as all three.
     */
    private inner class OrderStatsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each holder is given a callback that calls notifyItemChanged for its own page.
         */
        val todayStats = OrderTodayStats { notifyItemChanged(TodayStats) }
        val allStats = OrderAllStats { notifyItemChanged(AllStats) }
        val typeStats = OrderByTypeStats { notifyItemChanged(ByType) }

        init {
            setHasStableIds(true)
        }

        /**
         * Only 0 to 2 reach here, because getItemViewType returns the position and getItemCount is
         * 3; anything else throws IllegalArgumentException.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when(viewType) {
                TodayStats -> {
                    OrderTodayStatsVH(
                        TodayOrdersView(parent.context)
                    )
                }
                AllStats -> {
                    OrderAllStatsVH(
                        AllOrdersView(parent.context)
                    )
                }
                ByType -> {
                    OrderByTypeVH(
                        OrdersByTypeView(parent.context)
                    )
                }
                else -> throw IllegalArgumentException("Unsupported viewType = $viewType")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The listener is set on every bind, so recycled page views also toggle the footer.
            holder.itemView.setOnClickListener(toggleOnClickListener)
            // Binding switches on position and casts the holder; the cast holds because the view
            // type for a position is that same position.
            when (position) {
                TodayStats -> (holder as OrderTodayStatsVH).onBind(todayStats)
                AllStats -> (holder as OrderAllStatsVH).onBind(allStats)
                ByType -> (holder as OrderByTypeVH).onBind(typeStats)
            }
        }

        override fun getItemCount(): Int = 3

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItemViewType(position: Int): Int {
            return position
        }
    }

    private inner class OrderTodayStatsVH(private val todayOrdersView: TodayOrdersView)
        : RecyclerView.ViewHolder(todayOrdersView) {

        /**
         * Copies the today counts into the view each time the page is rebound.
         */
        fun onBind(stats: OrderTodayStats) {
            todayOrdersView.apply {
                activeOrdersCount = (
                    stats.todayActiveOrders
                )
                filledOrdersCount = (
                    stats.todayFilledOrders
                )
                canceledOrdersCount = (
                    stats.todayCanceledOrders
                )
            }
        }
    }

    private inner class OrderAllStatsVH(private val allOrdersView: AllOrdersView)
        : RecyclerView.ViewHolder(allOrdersView) {

        /**
         * Rebinds the all-time active, filled and canceled counts onto the page view.
         */
        fun onBind(orderAllStats: OrderAllStats) {
            allOrdersView.apply {
                activeOrdersCount = (
                    orderAllStats.activeOrders
                )
                filledOrdersCount = (
                    orderAllStats.filledOrders
                )
                canceledOrdersCount = (
                    orderAllStats.canceledOrders
                )
            }
        }
    }

    private inner class OrderByTypeVH(private val ordersByTypeView: OrdersByTypeView)
        : RecyclerView.ViewHolder(ordersByTypeView) {

        /**
         * Passes the four type counts and the computed total to the view.
         */
        fun onBind(stats: OrderByTypeStats) {
            ordersByTypeView.apply {
                marketOrders = (
                    stats.marketOrders
                )
                limitOrders = (
                    stats.limitOrders
                )
                stopOrders = (
                    stats.stopOrders
                )
                stopLimitOrders = (
                    stats.stopLimitOrders
                )
                allOrders = (
                    stats.allOrders
                )
            }
        }
    }

    companion object {
        /**
         * Page positions, which double as view types and item ids.
         */
        const val TodayStats = 0
        const val AllStats = 1
        const val ByType = 2

        @JvmStatic
        fun newInstance(args: Bundle?): OrderStatsFooterFragment {
            val fragment = OrderStatsFooterFragment()
            args?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }
}
