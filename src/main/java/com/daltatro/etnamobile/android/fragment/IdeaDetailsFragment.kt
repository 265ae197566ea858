/*
 * Shows a proposed order (an "idea") so the user can review it, then verify and accept it or
 * reject it. The order comes from the host activity's intent extras in onCreate, and
 * setIdeaOrderFields renders it into a trade summary and a thesis text whose links open an in-app
 * web view. onMessageOk handles the response types given to the base class. Quote and order
 * updates re-render the fields, a verify response opens a confirmation popup whose place-order
 * button sends the accept, and accept or reject responses close the host activity.
 */
package com.daltatro.etnamobile.android.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.daltatro.etnamobile.android.R
import com.daltatro.etnamobile.android.activity.ActivitySettings
import com.daltatro.etnamobile.android.activity.WebViewActivity2
import com.daltatro.etnamobile.android.databinding.IdeaDetailsLayoutBinding
import com.daltatro.etnamobile.android.entities.Order
import com.daltatro.etnamobile.android.entities.Quote
import com.daltatro.etnamobile.android.entities.VerifyOrderInfo
import com.daltatro.etnamobile.android.entities.WatchListSecurity
import com.daltatro.etnamobile.android.entities.enums.EtnaSecurityType
import com.daltatro.etnamobile.android.entities.enums.ResponseType
import com.daltatro.etnamobile.android.entities.operations.TradeData
import com.daltatro.etnamobile.android.entities.responses.Response
import com.daltatro.etnamobile.android.managers.AlertBuilder
import com.daltatro.etnamobile.android.managers.DataManager
import com.daltatro.etnamobile.android.utils.FieldFormatUtil
import com.daltatro.etnamobile.android.utils.Logger
import java.io.Serializable
import java.util.Locale

/**
 * onMessageOk acts on exactly these five response types and ignores any other.
 */
class IdeaDetailsFragment : BaseDataFragment(
    listOf(
        ResponseType.QUOTE_UPDATE,
        ResponseType.ORDER_UPDATE,
        ResponseType.VERIFY_ORDER_IDEA,
        ResponseType.ACCEPT_ORDER_IDEA,
        ResponseType.REJECT_ORDER_IDEA
    )
) {

    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: IdeaDetailsLayoutBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned only when the host intent has extras, so without them any later use throws
     * UninitializedPropertyAccessException; an ORDER_UPDATE with the same id replaces it.
     */
    internal lateinit var order: Order
    /**
     * Stays null until a matching QUOTE_UPDATE arrives; setIdeaOrderFields seeds it from
     * order.quote before that.
     */
    private var quote: Quote? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.intent?.extras?.let {
            // Unchecked cast: the extra must be an Order or this throws ClassCastException.
            order = it["orderPositionDetails"] as Order
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IdeaDetailsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setIdeaOrderFields()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() = binding.run {
        // The place button starts disabled and dimmed, and the checkbox listener enables it only
        // while the warning is checked.
        ideaPlaceOrder.isEnabled = false
        ideaPlaceOrder.alpha = 0.3f
        ideaWarningCheckbox.setOnCheckedChangeListener { _, isChecked ->
            ideaPlaceOrder.isEnabled = isChecked
            ideaPlaceOrder.alpha = if (isChecked) 1.0F else 0.3F
        }
        ideaPlaceOrder.setOnClickListener { verifyIdeaOrder() }
        ideaReject.setOnClickListener { rejectIdeaOrder() }
    }

    private fun setIdeaOrderFields() {
        val isLeg = order.legs.isNotEmpty()
        val isLegItem = order.hasParent()
        val isOption = order.isOption
        val isMutualFund = order.isMutualFund
        val parentOrder = DataManager.getInstance().getmOrderData().getOrderById(order.parentId)
        val isComplexParent = parentOrder?.isComplex ?: false
        // A plain order without legs shows a single quantity, and so does a mutual fund that is
        // not itself a leg; a multi-leg equity order shows none.
        val singleQuantity = !isLeg || (isMutualFund && !isLegItem)
        val showOrderSide = !isLeg || isMutualFund
        // A leg item shows its price only when its parent, looked up by parentId, is complex; a
        // missing parent counts as not complex.
        val showPrice = !isLegItem || isComplexParent

        // Keeps the latest streamed quote across re-renders and falls back to the order's own
        // quote only while none has arrived.
        quote = quote ?: order.quote
        val orderName = FieldFormatUtil.getOrderNameFormatted(context, order)

        val orderSide = when {
            !showOrderSide -> ""
            // For a mutual fund that is not a leg, the mutual-fund side is preferred; otherwise
            // the regular side is used, formatted with the option flag.
            isMutualFund && !isLegItem && order.orderSideMf != null ->
                FieldFormatUtil.getSideFormatted(context, order.orderSideMf).uppercase(Locale.getDefault())
            else -> FieldFormatUtil.getSideFormatted(context, order.side, isOption).uppercase(Locale.getDefault())
        }

        val quantity = when {
            isMutualFund -> when {
                // If orderSideMf is null this falls back to singleQuantity, which is always true
                // on this branch because the order is a mutual fund and not a leg item.
                !isLegItem && (order.orderSideMf?.isShowQty ?: singleQuantity) ->
                    FieldFormatUtil.getQuantityMfFullFormatted(context, order, quote)
                else -> ""
            }
            singleQuantity -> FieldFormatUtil.getVerifyOrderQuantityFormatted(context, order, quote)
                .run { if (order.quantity > 1) replace("[()]".toRegex(), "") else replace("(s)", "") }
            else -> ""
        }

        val price = if (!showPrice) "" else FieldFormatUtil.getLabeledStringFormatted(
            context,
            R.string.priceFieldMobile,
            FieldFormatUtil.getOrderNormalPriceStringFormatted(context, order)
        )

        binding.ideaTradeInfo.text = StringBuilder().run {
            // Option summaries put the name and the price on their own lines, while other orders
            // keep side, quantity and name on one line; blank parts are skipped, so no stray
            // spaces remain.
            if (isOption) {
                if (orderSide.isNotBlank()) append("$orderSide ")
                if (quantity.isNotBlank()) append(quantity)
                if (orderName.isNotBlank()) append("\n$orderName")
                if (price.isNotBlank()) append("\n$price")
            } else {
                if (orderSide.isNotBlank()) append("$orderSide ")
                if (quantity.isNotBlank()) append("$quantity ")
                if (orderName.isNotBlank()) append(orderName)
                if (price.isNotBlank()) append("\n$price")
            }
            toString()
        }

        binding.ideaThesis.run {
            val spanString = SpannableString(order.comment).apply {
                // Linkify marks web URLs, and each URLSpan it adds is then swapped, at the same
                // start and end, for one that opens WebViewActivity2 instead of the default
                // handler.
                Linkify.addLinks(this, Linkify.WEB_URLS)

                val urls = getSpans(0, order.comment.length, URLSpan::class.java)

                for (span in urls) {
                    val start = getSpanStart(span)
                    val end = getSpanEnd(span)
                    removeSpan(span)
                    setSpan(object : URLSpan(span.url) {
                        override fun onClick(view: View) {
                            // url is the replacement span's own URL, passed on with the order
                            // symbol in the activity settings extra.
                            startActivity(Intent(view.context, WebViewActivity2::class.java)
                                .putExtra("WEB_VIEW_ACTIVITY_URL", url)
                                .putExtra("ACTIVITY_SETTINGS", ActivitySettings(true, order.symbol) as Serializable))
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // The SPANNABLE buffer type and LinkMovementMethod are both needed for taps to reach
            // the spans' onClick.
            setText(spanString, TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onRequestDataAsync() {
        // Re-requests this order by id; the result returns as ORDER_UPDATE.
        DataManager.getInstance().getmOrderData().requestOrderById(order.id)
    }

    override fun onSubscribeToQuotesAsync() {
        // Subscribe and unsubscribe use the same security, so a replaced order with a different
        // security would leave the old subscription in place.
        DataManager.getInstance().getmQuoteData().subscribeToQuotes(order.security)
    }

    override fun onUnsubscribeFromQuotesAsync() {
        DataManager.getInstance().getmQuoteData().unsubscribeFromQuotes(order.security)
    }

    private fun verifyIdeaOrder() {
        // First step of the accept flow: its VERIFY_ORDER_IDEA response drives
        // processVerification.
        DataManager.getInstance().sendVerifyOrderIdea(order)
        showProgressDialog()
    }

    private fun placeIdeaOrder() {
        // Reached only from the verify popup's place-order button.
        DataManager.getInstance().sendAcceptOrderIdea(order)
        showProgressDialog()
    }

    private fun rejectIdeaOrder() {
        // The reject is sent only on the positive button; cancel just dismisses the dialog.
        alertDialog = AlertBuilder.createAlertWithButtons(context,
            R.string.rejectIdeaTitleMobile,
            R.string.rejectIdeaMessageMobile,
            R.string.rejectMobile, R.string.cancelMobile) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                DataManager.getInstance().sendRejectOrderIdea(order)
                showProgressDialog()
            }
        }
        alertDialog.show()
    }

    override fun onMessageOk(response: Response<*>) {
        super.onMessageOk(response)
        when (response.responseType) {
            ResponseType.QUOTE_UPDATE -> {
                val mQuote = response.result as Quote
                // Quotes for other securities are ignored.
                if (mQuote.security.equals(order.security)) {
                    quote = mQuote
                    setIdeaOrderFields()
                }
            }
            ResponseType.ORDER_UPDATE -> {
                val mOrder = response.result as Order
                // Updates for other orders are ignored; a match replaces the whole order and
                // re-renders.
                if (order.id == mOrder.id) {
                    order = mOrder
                    setIdeaOrderFields()
                }
            }
            ResponseType.VERIFY_ORDER_IDEA -> {
                hideAlert()
                processVerification(
                    response.result as VerifyOrderInfo,
                    response.message.data as TradeData
                )
            }
            ResponseType.ACCEPT_ORDER_IDEA, ResponseType.REJECT_ORDER_IDEA -> {
                hideAlert()
                // Accept and reject both end the screen by finishing the host activity.
                activity?.finish()
            }
            else -> {
            }
        }
    }

    private fun processVerification(verifyOrderInfo: VerifyOrderInfo, tradeData: TradeData) {
        try {
            // The security type is only known when the quote's security is a WatchListSecurity,
            // and is null otherwise.
            val securityType: EtnaSecurityType? = (quote?.security as? WatchListSecurity)?.securityType

            alertDialog = AlertBuilder.createVerifyOrderPopup(
                activity,
                DataManager.getInstance().applicationConfigurator,
                tradeData,
                verifyOrderInfo,
                false,
                Quote.getPrecisionFor(quote),
                securityType)

            // The place-order button is added only when verification succeeded, so on failure
            // getButton below may return null.
            if (verifyOrderInfo.isResult) alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.placeOrderMobile)) { _, _ ->
                placeIdeaOrder()
            }
            // Dialog buttons exist only after show(), so they are fetched afterwards.
            alertDialog.show()
            val mButtonCancelVerifyPopup: Button? = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            mButtonCancelVerifyPopup?.contentDescription = getString(R.string.cancelMobile)
            // Both buttons stay disabled for 1000 ms after the popup appears, then are enabled
            // together.
            setDialogButton(mButtonCancelVerifyPopup, false)
            val mButtonPlaceOrderVerifyPopup: Button? = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            mButtonPlaceOrderVerifyPopup?.contentDescription = getString(R.string.placeOrderMobile)
            setDialogButton(mButtonPlaceOrderVerifyPopup, false)
            // Throws if the popup has no negative button; the NullPointerException is caught
            // below.
            mButtonCancelVerifyPopup!!.postDelayed({
                setDialogButton(mButtonCancelVerifyPopup, true)
                setDialogButton(mButtonPlaceOrderVerifyPopup, true)
            }, 1000)
        } catch (e: NullPointerException) {
            // A null inside popup creation or setup is reported and logged, and no popup is shown.
            DataManager.getInstance().tempShortcutToSlackLogTask("VERIFY_ORDER_POPUP_NULL_EXCEPTION", null)
            Logger.printToLog(e)
        }
    }

    /**
     * Clickable and enabled are set together; a null button is skipped.
     */
    private fun setDialogButton(button: Button?, enable: Boolean) {
        if (button != null) {
            button.isClickable = enable
            button.isEnabled = enable
        }
    }

    override fun onMessageError(response: Response<*>): Boolean {
        // The alert is hidden before the base class handles the error.
        hideAlert()
        return super.onMessageError(response)
    }
}
