package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.analytics.AnalyticsManager
import app.permission.ProgressDialog
import app.util.DialogUtils
import app.util.ToastHelper
import app.util2.toArrayList
import app.extensions.orDefault
import app.viewmodel.PaymentViewModel
import app.booking.viewmodel.PaymentBindingViewModel
import app.binding4.PaymentMethodListBinding
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.analytics.OrderDetailAttributes
import app.client.util.AnalyticsSink
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.create.PaymentMethodAdapter
import com.garrefen.userwidget.dialog.AddNewCardBottomSheet
import livedata.repository.Status

/**
 * Bottom sheet hiển thị danh sách phương thức thanh toán, gồm cash card và cashless card.
 * Fragment chịu trách nhiệm hiển thị danh sách, hỗ trợ thêm thẻ và báo lựa chọn về activity hoặc parent fragment qua interface.
 */
class PaymentMethodSheet : Hilt_PaymentMethodSheet() {

    /**
     * The custom dialog built in onCreateDialog also passes this theme to its Dialog constructor.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    // Thuộc tính hỗ trợ View Binding cho fragment.
    private var binding: PaymentMethodListBinding? = null

    /**
     * This throws outside the window between onCreateView and onDestroyView, because binding is
     * null there.
     */
    private val getBinding: PaymentMethodListBinding
        get() = binding!!

    private var selectedMethodId: String? = null
    private var allowCashByRecipient: Boolean = false
    private var isChildAccount: Boolean = false

    private var allowCashMethods: Boolean = true
    private var allowParentBalance = true

    private var currencySymbol = ""
    fun setListener(listener: AnalyticsSink) {
        this.listener = listener
    }

    // Interface callback để báo phương thức được chọn trở lại cho parent.
    // Listener nhận callback khi người dùng chọn phương thức.
    private var listener: AnalyticsSink? = null

    private fun readArguments() {
        arguments?.let {
            selectedMethodId = it.getString(ARG_SELECTED_METHOD_ID)
            // Bundle.getDouble gives back 0.0 for a key that is missing or holds null, so after
            // this point these balances are never null.
            userBalance = it.getDouble(ARG_USER_BALANCE)
            businessBalance = it.getDouble(ARG_BUSINESS_BALANCE)
            // This falls back to the current user's currency symbol, and then to an empty string.
            currencySymbol = it.getString(ARG_PAYMENT_CURRENCY)
                ?: UserBaseApp.instance.user?.currencySymbol.orEmpty()
            isChildAccount = it.getBoolean(ARG_USER_IS_CHILD)
            allowCashByRecipient = it.getBoolean(ALLOW_CASH_BY_RECIPIENT)
            viewModel.serviceId = it.getString(ARG_SERVICE_ID)
            paymentMethodType =
                it.getString(ARG_PAYMENT_METHOD_TYPE) ?: "order"
            // newInstance never writes this key or ALLOW_PARENT_BALANCE, so sheets made by
            // newInstance read true for both.
            allowCashMethods = it.getBoolean(ALLOW_CASH_METHODS, true)
            allowParentBalance = it.getBoolean(ALLOW_PARENT_BALANCE, true)
            if (it.get(ARG_PAYMENT_AMOUNT) != null) {
                viewModel.amount = it.getDouble(ARG_PAYMENT_AMOUNT)
            }
        }
    }

    private val viewModel by activityViewModels<PaymentViewModel>()

    // Danh sách các phương thức thẻ hiển thị trong sheet.
    private var cardMethods: ArrayList<Payment> = arrayListOf()

    // Danh sách phương thức tiền mặt.
    private var cashMethods: ArrayList<Payment> = arrayListOf()
    private var loadingDialog: ProgressDialog? = null

    // Adapter hiển thị danh sách phương thức tiền mặt.
    private val cashAdapter by lazy {
        // Lazy, so the adapter reads selectedMethodId and cashMethods the first time it is used in
        // refreshPaymentMethods, after readArguments. Later lists reach it only through
        // updateMethods.
        PaymentMethodAdapter(
            requireActivity(),
            cashMethods,
            selectedMethodId,
            allowCashByRecipient = allowCashByRecipient,
            onSelectPayment = {
                listener?.trackEventValue(SELECT_PAYMENT_METHOD, it)
                if (context != null) {
                    dismissAllowingStateLoss()
                    trackPaymentSelected(it)
                }
            }
        )
    }
    private val cardAdapter by lazy {
        PaymentMethodAdapter(
            requireActivity(),
            cardMethods,
            selectedMethodId,
            userBalance,
            businessBalance,
            currencySymbol,
            allowCashByRecipient,
            enableAddCard = true,
            onAddNewCard = ::onAddCardClicked
        ) {
            listener?.trackEventValue(SELECT_PAYMENT_METHOD, it)
            if (context != null) {
                dismissAllowingStateLoss()
                trackPaymentSelected(it)
            }
        }
    }

    // Số dư người dùng và doanh nghiệp để hiển thị trong danh sách.
    private var userBalance: Double? = null
    private var businessBalance: Double? = null
    private val sharedViewModel by viewModels<PaymentBindingViewModel>()
    private var paymentMethodType: String = "order"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lấy dữ liệu tham số truyền vào sheet (trạng thái payment/số dư...).
        readArguments()
        sharedViewModel.loading.observe(this, Observer {
            handleLoading(it)
        })
        viewModel.loadingState.observe(this, Observer {
            // While cached payments exist for this type, a new load shows no dialog, so the list
            // stays usable. A false value still goes through and dismisses the dialog.
            if (it && !viewModel.getPaymentsForType(paymentMethodType).isNullOrEmpty()) {
                return@Observer
            }
            handleLoading(it)
        })
        viewModel.responseType.observe(this) {
            refreshPaymentMethods()
        }
        viewModel.setPaymentType(paymentMethodType)
    }

    /**
     * Cập nhật hiển thị loading: khi đang chờ API, hiển thị dialog chờ, khi xong thì ẩn.
     * @param loading Trạng thái loading, true hiển thị loading, false dismiss dialog.
     */
    private fun handleLoading(loading: Boolean) {
        if (loading) {
            DialogUtils.dismissSafely(loadingDialog)
            loadingDialog = DialogUtils.showProgressDialog(requireContext(), 0)
        } else {
            DialogUtils.dismissSafely(loadingDialog)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                AnalyticsManager.logEvent(
                    SCREEN_NAME,
                    BACK_ACTION,
                    OrderDetailAttributes(
                        screen = SCREEN_NAME,
                        serviceId = viewModel.serviceId,
                        paymentMethod = findSelectedMethodName()
                    )
                )
                super.onBackPressed()
            }
        }.apply {
            // requestFeature has to run before the dialog gets its content view, so it runs here,
            // while the dialog is being built.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // Đặt không hiện tiêu đề của dialog để sheet trông sạch.
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate layout binding để thao tác các view bên dưới.
        binding = PaymentMethodListBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.logEvent(
            SCREEN_NAME,
            SCREEN_SHOW,
            OrderDetailAttributes(
                screen = SCREEN_NAME,
                serviceId = viewModel.serviceId,
                paymentMethod = findSelectedMethodName()
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The transparent background and full-size window let the layout draw its own sheet
            // shape over the whole screen.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Đăng ký nút đóng để người dùng có thể đóng sheet.
        getBinding.closeBtn.setOnClickListener(::onCloseClicked)
        // This is the starting visibility. refreshPaymentMethods hides the group again when no
        // cash method passes its filter.
        getBinding.cashGroup.visibility =
            if (allowCashMethods) View.VISIBLE else View.GONE
        sharedViewModel.fetchUser(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Cố gắng bắt interface từ activity hoặc parent fragment để callback hoạt động.
        listener = when {
            context is AnalyticsSink -> context
            parentFragment is AnalyticsSink -> parentFragment as AnalyticsSink
            else -> listener
        }
    }

    /**
     * Lấy URL liên kết thẻ rồi mở WebView để người dùng thêm thẻ.
     * @param cardType Loại thẻ cần tạo.
     */
    private fun getCardConnectUrl(cardType: String) = openCardConnectUrl(viewModel, this, addCardLauncher, cardType)

    /**
     * Lấy tên phương thức thanh toán đang được chọn để gửi analytics.
     */
    private fun findSelectedMethodName(): String {
        val payments = viewModel.getPaymentsForType(paymentMethodType)
        return payments?.firstOrNull { it.methodId == selectedMethodId }?.name().orEmpty()
    }

    /**
     * Xử lý kết quả thêm thẻ trả về từ WebView.
     */
    private val addCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A result with no data URI is ignored, with no toast.
                val data = it.data?.data ?: return@registerForActivityResult

                // The first of the two parameter names that is present supplies the result code. A
                // missing code fails the check below and shows the failure toast.
                val code = data.getQueryParameter("vnp_response_code") ?: data.getQueryParameter("resultCd")

                // The comparison ignores case. Only these two codes count as success.
                if (code.equals("00", true) || code.equals("00_000", true)) {
                    ToastHelper.showSuccess(context, getString(R.string.added_card))
                    // The reference comes from the first present parameter of the three. It may be
                    // null.
                    val txnRef = data.getQueryParameter("vnp_txn_ref") ?: data.getQueryParameter("merTrxId") ?: data.getQueryParameter("invoiceNo")
                    viewModel.setSelectedRefId(txnRef)
                    // The payment type is set again after the reference is stored. When
                    // refreshPaymentMethods next finds a selectedPayment, it reports it, clears
                    // the reference and closes the sheet.
                    viewModel.setPaymentType(paymentMethodType)
                } else {
                    ToastHelper.showErrorRes(context, R.string.add_card_failed)
                }
            }
        }

    /**
     * Mở sheet thêm thẻ mới.
     */
    private fun onAddCardClicked() {
        showAddCardSheet()
    }

    /**
     * Ghi analytics rồi đóng sheet.
     * @param view Nút đóng được bấm.
     */
    private fun onCloseClicked(view: View) {
        AnalyticsManager.logEvent(
            SCREEN_NAME,
            CLOSE_BTN_CLICK,
            OrderDetailAttributes(
                screen = SCREEN_NAME,
                serviceId = viewModel.serviceId,
                paymentMethod = findSelectedMethodName()
            )
        )
        dismiss()
    }

    private fun showAddCardSheet() {
        val sheet = AddNewCardBottomSheet()
        sheet.callBack = {
            this.getCardConnectUrl(it)
        }
        sheet.show(parentFragmentManager, AddNewCardBottomSheet::class.java.simpleName)
    }

    /**
     * Phân loại phương thức thanh toán thành tiền mặt/thẻ và đẩy vào adapter tương ứng.
     * Tự động chọn phương thức mặc định nếu phương thức đang chọn không khả dụng.
     */
    private fun refreshPaymentMethods() {
        val list = viewModel.getPaymentsForType(paymentMethodType).orEmpty()
        // This runs before filtering, so both adapters get the corrected selectedMethodId.
        applyDefaultSelection(list)
        cardMethods = list
            .filter {
                // A null isCorporateMethod counts as corporate here. A child account that does not
                // allow parent balance sees only cashless methods whose isCorporateMethod is
                // exactly false.
                val isNotCorporateMethod = it.isCorporateMethod == false
                it.groupType == "cash_less" &&
                        (!isChildAccount || allowParentBalance || isNotCorporateMethod)
            }
            .toArrayList()
        if (allowCashMethods) {
            cashMethods = list.filter {
                // Cash by recipient is matched against the lowercased enum value. It is hidden
                // unless allowCashByRecipient is set.
                it.groupType == "cash" && (it.code != PaymentMethod.CASH_BY_RECIPIENT.value.lowercase() || allowCashByRecipient)
            }.toArrayList()
        }

        // A payment selected in the view model overrides the list selection. It is reported to the
        // listener, the reference is cleared, and the sheet closes.
        viewModel.selectedPayment?.run {
            selectedMethodId = methodId
            listener?.trackEventValue(SELECT_PAYMENT_METHOD, this)
            viewModel.setSelectedRefId(null)
            dismiss()
        }

        // The first refresh attaches the lazy adapter. After that, new lists must go through
        // updateMethods, because the adapter keeps the list it was built with, not the reassigned
        // field.
        if (getBinding.cashlessPaymentList.adapter == null) {
            getBinding.cashlessPaymentList.adapter = cardAdapter
        } else {
            cardAdapter.updateMethods(
                newMethods = cardMethods,
                methodId = selectedMethodId
            )
        }

        if (allowCashMethods) {
            if (getBinding.cashPaymentList.adapter == null) {
                getBinding.cashPaymentList.adapter = cashAdapter
            } else {
                cashAdapter.updateMethods(
                    newMethods = cashMethods,
                    methodId = selectedMethodId
                )
            }
            getBinding.cashGroup.visibility =
                if (cashMethods.isEmpty()) View.GONE else View.VISIBLE
        }


    }

    private fun trackPaymentSelected(payment: Payment) {
        AnalyticsManager.logEvent(
            SCREEN_NAME,
            SELECT_METHOD_CLICK,
            OrderDetailAttributes(
                screen = SCREEN_NAME,
                serviceId = viewModel.serviceId,
                paymentMethod = payment.name()
            )
        )
    }

    /**
     * Chọn phương thức mặc định và báo cho parent nếu phương thức đang chọn không khả dụng.
     * Thực hiện khi danh sách được refresh.
     */
    private fun applyDefaultSelection(paymentMethods: List<Payment>) {
        // The current choice is kept only if it is in the list and enable is exactly true.
        if (paymentMethods.find { it.methodId == selectedMethodId }?.enable == true) {
            return
        }
        var defaultPayment = paymentMethods.find { it.isDefault == true }

        // Only a default that is explicitly disabled is replaced. The replacement is the first
        // method whose enable is not false, and null counts as enabled. For example, with "a"
        // selected and disabled, default "b" disabled and "c" with enable null, "c" is picked.
        if (defaultPayment?.enable == false) {
            defaultPayment = paymentMethods.firstOrNull { it.enable.orDefault(true) }
        }

        // With no default found, the old id stays, but the listener is still called with null.
        selectedMethodId = defaultPayment?.methodId ?: selectedMethodId
        listener?.trackEventValue(SELECT_PAYMENT_METHOD, defaultPayment)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onDestroy() {
        // The launcher is unregistered here so it stops holding this fragment after destroy.
        addCardLauncher.unregister()
        DialogUtils.dismissSafely(loadingDialog)
        loadingDialog = null
        super.onDestroy()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@PaymentMethodSheet, tag)
            commit()
        }
    }

    companion object {
        // Khóa dùng để đọc/ghi Bundle arguments.
        private const val ARG_SELECTED_METHOD_ID = "selected_method_id"
        private const val ARG_USER_BALANCE = "user_balance"
        private const val ARG_BUSINESS_BALANCE = "business_balance"
        private const val ARG_PAYMENT_CURRENCY = "currency"
        private const val ARG_USER_IS_CHILD = "user_balance_child"
        private const val ALLOW_CASH_BY_RECIPIENT = "allow_cash_by_recipient"
        private const val ARG_SERVICE_ID = "service_id"
        private const val ARG_PAYMENT_METHOD_TYPE = "payment_method_type"
        private const val ALLOW_CASH_METHODS = "allow_cash_methods"
        private const val ALLOW_PARENT_BALANCE = "allow_parent_balance"
        private const val ARG_PAYMENT_AMOUNT = "payment_amount"

        // Tên màn hình và sự kiện analytics.
        private const val SCREEN_NAME = "payment_method_list"
        private const val BACK_ACTION = "back_action"
        private const val SCREEN_SHOW = "screen_show"
        private const val CLOSE_BTN_CLICK = "close_icon_click"
        private const val SELECT_METHOD_CLICK = "select_method_click"

        // Khóa callback báo phương thức được chọn.
        private const val SELECT_PAYMENT_METHOD = "select_payment_method"

        /**
         * Tạo sheet với arguments: phương thức đang chọn, số dư, currency, tài khoản con,
         * cờ allowCashByRecipient, service, loại phương thức và số tiền thanh toán.
         */
        fun newInstance(
            selectedMethodId: String,
            userBalance: Double? = null,
            businessBalance: Double? = null,
            currency: String? = null,
            isChildAccount: Boolean,
            allowCashByRecipient: Boolean,
            serviceId: String?,
            type: String = "order",
            paymentAmount: Double? = null
        ): PaymentMethodSheet {
            return PaymentMethodSheet().apply {
                arguments = bundleOf(
                    ARG_SELECTED_METHOD_ID to selectedMethodId,
                    ARG_USER_BALANCE to userBalance,
                    ARG_BUSINESS_BALANCE to businessBalance,
                    ARG_PAYMENT_CURRENCY to currency,
                    ARG_USER_IS_CHILD to isChildAccount,
                    ALLOW_CASH_BY_RECIPIENT to allowCashByRecipient,
                    ARG_SERVICE_ID to serviceId,
                    ARG_PAYMENT_METHOD_TYPE to type,
                    ARG_PAYMENT_AMOUNT to paymentAmount
                )
            }
        }
    }
}

/**
 * Asks the backend for the connect link of a [cardType] card (observed by [owner]) and opens it in the web view
 * through [launcher], which hears how the card was added: the payment sheet's add card and the balance screen's.
 */
fun Fragment.openCardConnectUrl(viewModel: PaymentViewModel, owner: LifecycleOwner, launcher: ActivityResultLauncher<Intent>, cardType: String) {
    viewModel.createCardConnectUrl(cardType)?.observe(owner) {
        if (it?.status == Status.ERROR) {
            ToastHelper.showError(context, getString(R.string.something_went_wrong))
        } else if (it?.status == Status.SUCCESS) {
            // A success with no redirect URL shows the generic error. Without a context,
            // nothing is launched.
            it.data?.redirectUrl?.let { url ->
                val intent = context?.let { ctx ->
                    Intent(ctx, WebViewActivity::class.java).apply {
                        putExtras(
                            bundleOf(
                                "extra_url" to url,
                                "extra_return_url" to "https://shop.example",
                                "extra_origin_link" to true
                            )
                        )
                    }
                }
                if (intent != null) {
                    launcher.launch(intent)
                }
            } ?: ToastHelper.showError(context, getString(R.string.something_went_wrong))
        }
    }
}
