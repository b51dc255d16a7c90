/*
 * Holds the state for browsing subscriptions, buying a plan and managing the user's own
 * subscriptions. Each piece of screen state lives in a private MutableStateFlow exposed read-only,
 * and one-shot navigation and result events go through a single shared flow. Data comes from the
 * injected interactors as ApiState flows and is turned into UiState values or copied state objects
 * inside viewModelScope coroutines. Calls that arrive before their data has loaded are kept as
 * lambdas and replayed from a later success branch. A payment starts in gotoPayment, which
 * remembers the request, and ends in handlePaymentResult, which reads the returned Intent extras
 * and emits a success or error event.
 */
package com.garrefen.user.subscription

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.state.UiState
import app.subscription.MySubscriptionDetailState
import app.subscription.PaymentDetailUIState
import app.subscription.SubscriptionDetailEvent
import app.subscription.SubscriptionDetailState
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.usercore.api.response.MySubscriptionDTO
import com.garrefen.usercore.api.response.SubscriptionDTO
import com.garrefen.usercore.api.response.SubscriptionDetails
import com.garrefen.usercore.api.response.SubscriptionPlan
import dagger.hilt.android.lifecycle.HiltViewModel
import flow.ApiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import subscription.screens.PaymentStatus

/**
 * Hilt supplies the interactors, and construction immediately starts loading the user's
 * subscriptions through init.
 */
@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val interactors: SubscriptionInteractors
) : ViewModel() {

    /**
     * Collects eventFlow with lifecycle awareness and starts at null. Because eventFlow keeps no
     * replay, a composable that starts collecting after an event was emitted never sees that
     * event.
     */
    val mySubscriptionState: State<SubscriptionDetailEvent?>
        @Composable
        get() = eventFlow.collectAsStateWithLifecycle(null)

    /**
     * Starts as Loading(true) even though nothing loads this list until getSubscriptions is
     * called, so a selectSubscriptionById made before then is deferred rather than dropped.
     */
    private val subscriptionListState : MutableStateFlow<UiState> by lazy {
        MutableStateFlow<UiState>(UiState.Loading(true))
    }
    private val purchaseState : MutableStateFlow<SubscriptionDetailState> by lazy {
        MutableStateFlow(SubscriptionDetailState())
    }
    private val mySubscriptionsState : MutableStateFlow<UiState> by lazy {
        MutableStateFlow<UiState>(UiState.Loading(true))
    }
    private val detailState : MutableStateFlow<MySubscriptionDetailState> by lazy {
        MutableStateFlow(MySubscriptionDetailState())
    }
    /**
     * Created with no replay and no buffer. emit suspends until every current collector has taken
     * the value, and a value emitted while nobody collects is lost. Emitting null clears the last
     * event for mySubscriptionState.
     */
    private val eventFlow : MutableSharedFlow<SubscriptionDetailEvent?> by lazy {
        MutableSharedFlow()
    }
    private val paymentState : MutableStateFlow<PaymentDetailUIState> by lazy {
        MutableStateFlow(PaymentDetailUIState())
    }
    /**
     * Defaults to the first tab. Both post-purchase navigation paths set it to 1 before emitting
     * GoToMySubscriptionList.
     */
    private val tabIndexState : MutableStateFlow<Int> by lazy {
        MutableStateFlow(0)
    }

    /**
     * Loading the user's subscriptions here means gotoMySubscriptionAfterPurchase usually finds a
     * Success or Failure list instead of having to defer.
     */
    init {
        getMySubscriptions()
    }

    val uiEvents: SharedFlow<SubscriptionDetailEvent?>
        get() = eventFlow.asSharedFlow()
    val tabIndex: StateFlow<Int>
        get() = tabIndexState
    val subscriptionListFlow: StateFlow<UiState>
        get() = subscriptionListState.asStateFlow()
    val detailFlow: StateFlow<MySubscriptionDetailState>
        get() = detailState.asStateFlow()
    val mySubscriptionsFlow: StateFlow<UiState>
        get() = mySubscriptionsState.asStateFlow()
    val paymentFlow: StateFlow<PaymentDetailUIState>
        get() = paymentState.asStateFlow()
    val purchaseFlow: StateFlow<SubscriptionDetailState>
        get() = purchaseState.asStateFlow()

    /**
     * Set by gotoPayment and read by handlePaymentResult. It is cleared on a cancelled result or
     * after the result event has been emitted.
     */
    private var pendingPaymentRequest: SubscriptionDetailEvent.PayForSubscriptionPlan? =  null

    // Runs once the subscription list has finished loading.
    private var pendingRetryAction: (() -> Unit)? = null

    // Runs once my subscriptions or a subscription detail have finished loading.
    private var pendingPurchaseAction: (() -> Unit)? = null

    /**
     * While the list is loading, only a lambda that repeats this call is stored, and a later call
     * overwrites it, so only the last requested id survives. A Failure state ignores the call and
     * stores nothing.
     */
    fun selectSubscriptionById(id: String?) {

        val currentState = subscriptionListState.value
        when (currentState) {
            is UiState.Loading -> {
                pendingRetryAction = { selectSubscriptionById(id) }
            }

            is UiState.Success<*> -> {
                val success = currentState as UiState.Success<List<SubscriptionDTO>>
                // For a list [a, b], id "b" starts the detail load for b. An id that matches no
                // entry returns silently without touching purchaseState.
                val subscription = success.data.firstOrNull { it.id == id } ?: return
                getSubscriptionDetails(subscription)
            }
            else -> {}
        }
    }

    /**
     * The list is marked Loading before the fetch starts, so any selection made during the fetch
     * is deferred. Each call launches a new collector. collectLatest only cancels the handling of
     * an older value from the same flow.
     */
    fun getSubscriptions(forceRefresh: Boolean = false) {
        subscriptionListState.update {
            UiState.Loading(true)
        }

        viewModelScope.launch {
            interactors.getValidSubscriptions.fetchValidSubscriptions(forceRefresh)
                .collectLatest { state ->
                    when (state) {
                        is ApiState.SuccessState -> {
                            subscriptionListState.update {
                                UiState.Success(state.data.resData)
                            }
                            // The replayed selectSubscriptionById now sees Success and loads
                            // details instead of deferring again. Clearing the field afterwards
                            // keeps it from running twice.
                            pendingRetryAction?.invoke()
                            pendingRetryAction = null
                        }

                        else -> {
                            subscriptionListState.update {
                                UiState.Failure((state as ApiState.FailedState<*>).exception)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Keeps the chosen summary and clears the old detail and error, so the screen can show the
     * summary while the detail loads.
     */
    fun getMySubscriptionDetail(mySubscription: MySubscriptionDTO) {
        detailState.update {
            it.copy(
                isLoading = true,
                mySubscription = mySubscription,
                mySubscriptionDetail = null,
                exception = null
            )
        }
        // Runs on the IO dispatcher. The StateFlow updates below are safe from any thread, but the
        // deferred action is not.
        viewModelScope.launch(Dispatchers.IO) {
            interactors.getMySubscriptionDetailsUseCase(mySubscription)
                .collectLatest { state ->
                    when (state) {
                        is ApiState.SuccessState -> {
                            detailState.update {
                                it.copy(
                                    isLoading = false,
                                    mySubscriptionDetail = state.data,
                                    exception = null
                                )
                            }
                            // The deferred action reads and writes plain fields and launches
                            // coroutines, so it is moved to Main, the dispatcher
                            // viewModelScope.launch uses by default. This is the only place
                            // pendingPurchaseAction is ever run.
                            withContext(Dispatchers.Main){
                                pendingPurchaseAction?.invoke()
                                pendingPurchaseAction = null
                            }
                        }

                        else -> {
                            detailState.update {
                                it.copy(
                                    isLoading = false,
                                    mySubscriptionDetail = null,
                                    exception = (state as? ApiState.FailedState<*>)?.exception
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Sets Loading synchronously before the fetch, so callers checking mySubscriptionsState right
     * after this call see Loading, not a stale Failure.
     */
    fun getMySubscriptions() {
        mySubscriptionsState.update { UiState.Loading(true) }
        viewModelScope.launch {
            interactors.getMySubscriptionList()
                .collectLatest { state ->
                    when (state) {
                        is ApiState.SuccessState -> {
                            mySubscriptionsState.update {
                                UiState.Success(state.data.resData)
                            }
                        }

                        else -> {
                            mySubscriptionsState.update {
                                UiState.Failure((state as ApiState.FailedState<*>).exception)
                            }
                        }
                    }
                }
        }
    }

    fun selectTab(tabIndex : Int){
        tabIndexState.update {
            tabIndex
        }
    }

    /**
     * Does nothing unless the list is loaded. The entry with the same id is replaced by a copy of
     * the given subscription with isAutoRenew false. For ids [1, 2] and a subscription with id 2,
     * index 1 is replaced; an unknown id leaves the list as it was.
     */
    private fun replaceSubscription(subscription: MySubscriptionDTO){
        val currentList = mySubscriptionsState.value
        if(currentList !is UiState.Success<*>) return
        @Suppress("UNCHECKED_CAST")
        val newList = (currentList as UiState.Success<List<MySubscriptionDTO>>).data.toMutableList()
        val index = newList.indexOfFirst { it.id == subscription.id }
        if(index >= 0){
            newList[index] = subscription.copy(isAutoRenew = false)
            mySubscriptionsState.value = UiState.Success(newList)
        }
    }

    /**
     * A null subscription does nothing. Otherwise the previous error is cleared and the
     * in-progress event is emitted before the request is sent.
     */
    fun cancelAutoRenewSubscription(subscription: MySubscriptionDTO?) {
        subscription ?: return
        detailState.update {
            it.copy(
                exception = null
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            eventFlow.emit(SubscriptionDetailEvent.CancelAutoReNewInProgress)
            interactors.updateAutoRenewSubscriptionUseCase.renewSubscription(subscription.id)
                // A response flagged as unsuccessful is handled as a failure.
                .map {
                    // For example, a SuccessState whose data has isSuccess false and a non-null
                    // error becomes FailedState(error), so it takes the else branch below.
                    if (it is ApiState.SuccessState && it.data.isSuccess.not()) {
                        it.data.error?.let { err ->
                            ApiState.FailedState(err)
                        }
                    } else
                        it
                }
                .collectLatest { state ->
                    when (state) {
                        is ApiState.SuccessState -> {
                            // The summary and the detail are both flipped to isAutoRenew false, so
                            // an open detail screen shows the cancellation without reloading.
                            detailState.update {
                                it.copy(
                                    isLoading = false,
                                    mySubscription = it.mySubscription?.copy(isAutoRenew = false),
                                    mySubscriptionDetail = it.mySubscriptionDetail?.copy(isAutoRenew = false),
                                    exception = null
                                )
                            }
                            // Also updates the matching entry in the loaded list, so going back to
                            // the list shows the same auto-renew flag.
                            replaceSubscription(subscription)
                            eventFlow.emit(SubscriptionDetailEvent.CancelAutoReNewSuccess)
                        }

                        else -> {
                            val exception = (state as? ApiState.FailedState<*>)?.exception
                            detailState.update {
                                it.copy(
                                    isLoading = false,
                                    exception = exception
                                )
                            }
                            // The error event may carry a null exception when the state was not a
                            // FailedState.
                            eventFlow.emit(SubscriptionDetailEvent.CancelAutoReNewError(exception))
                        }
                    }
                }
        }
    }

    /**
     * The null emit comes first and may suspend until collectors take it, so the loading and error
     * flags are reset only after the cleared event has been delivered.
     */
    fun clearMySubscriptionEventAndState() {
        viewModelScope.launch {
            eventFlow.emit(null)
            detailState.update {
                it.copy(isLoading = false, exception = null)
            }
        }
    }

    /**
     * Resets any earlier detail and selected plan before loading, so a plan from another
     * subscription can't remain selected.
     */
    fun getSubscriptionDetails(subscriptionRes: SubscriptionDTO) {
        purchaseState.update {
            it.copy(
                isLoading = true,
                subscriptionItem = subscriptionRes,
                detailSubscription = null,
                selectedPlan = null,
                exception = null
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            interactors.getDetailsSubscription(subscriptionRes.id)
                .collectLatest { state ->
                    when (state) {
                        is ApiState.SuccessState -> {
                            // On success the first plan is preselected. An empty plan list leaves
                            // selectedPlan null.
                            purchaseState.update {
                                it.copy(
                                    isLoading = false,
                                    detailSubscription = state.data,
                                    selectedPlan = state.data.plans.firstOrNull(),
                                    exception = null
                                )
                            }
                        }

                        else -> {
                            purchaseState.update {
                                it.copy(
                                    isLoading = false,
                                    selectedPlan = null,
                                    exception = (state as? ApiState.FailedState<*>)?.exception
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Overwrites only the selection. Passing null clears it.
     */
    fun selectPlan(plan: SubscriptionPlan?) {
        purchaseState.value = purchaseState.value.copy(selectedPlan = plan)
    }

    fun gotoPayment(
        subscriptionDetails : SubscriptionDetails,
        selectedPlan : SubscriptionPlan,
        userId : String
    ){
        // Bundles the plan price, details, plan, user id and the current time in milliseconds.
        // handlePaymentResult later copies that time into the payment state.
        val request = SubscriptionDetailEvent.PayForSubscriptionPlan(selectedPlan.price, subscriptionDetails, selectedPlan, userId, System.currentTimeMillis())
        pendingPaymentRequest = request
        viewModelScope.launch {
            eventFlow.emit(pendingPaymentRequest)
        }

    }

    /**
     * Returns at once while a deferred call is already waiting, so repeated taps don't stack
     * further attempts.
     */
    fun gotoMySubscriptionAfterPurchase(
        plan: SubscriptionPlan,
        subscriptionDetails: SubscriptionDetails
    ) {
        if(pendingPurchaseAction != null) return
        val planId = plan.id
        val currentState = mySubscriptionsState.value
        when(currentState){
            is UiState.Failure -> {
                pendingPurchaseAction = null
                viewModelScope.launch {
                    selectTab(1)
                    eventFlow.emit(SubscriptionDetailEvent.GoToMySubscriptionList)
                }
                // Called outside the coroutine, so the Loading state is set before this method
                // returns.
                getMySubscriptions()
            }
            is UiState.Success<*> -> {
                pendingPurchaseAction = null
                @Suppress("UNCHECKED_CAST")
                val success = currentState as UiState.Success<List<MySubscriptionDTO>>
                val mSubscription = success.data.firstOrNull {
                    // An entry matches only if the plan id, the lifetime in days and the
                    // subscription id all agree. For example, plan p with 30 days from
                    // subscription s matches an entry with planId p, lifeTimeInDays 30 and
                    // subscriptionId s.
                    it.planId == planId && it.lifeTimeInDays == plan.lifeTimeInDays && it.subscriptionId == subscriptionDetails.id
                } ?: kotlin.run {
                    // Fail case.
                    viewModelScope.launch {
                        selectTab(1)
                        eventFlow.emit(SubscriptionDetailEvent.GoToMySubscriptionList)
                    }
                    return
                }
                // Pass case.
                getMySubscriptionDetail(mSubscription)
                viewModelScope.launch {
                    eventFlow.emit(SubscriptionDetailEvent.GoToMySubscriptionDetailAfterPurchase)
                }
            }
            else -> {
                // Reached while the list is still loading. The stored retry runs only from
                // getMySubscriptionDetail's success branch.
                pendingPurchaseAction = { gotoMySubscriptionAfterPurchase(plan, subscriptionDetails) }
            }
        }
    }

    /**
     * A cancelled result drops the remembered request and emits nothing. Any other result code is
     * handled by reading the extras below.
     */
    fun handlePaymentResult(result : ActivityResult) {
        if(result.resultCode == Activity.RESULT_CANCELED) {
            pendingPaymentRequest = null
            return
        }
        // A missing Intent or a missing flag counts as a failed payment.
        val isSuccess = result.data?.getBooleanExtra("is_success_payment_result", false) ?: false
        viewModelScope.launch {
            // If the method code or the message is missing, or no request is remembered, the
            // coroutine ends with no state change and no event, and the request stays stored.
            val code = result.data?.getStringExtra("selected_payment_method") ?: return@launch
            val message = result.data?.getStringExtra("message_result") ?: return@launch
            val transactionID = result.data?.getStringExtra("transaction_id")
            val request = pendingPaymentRequest ?: return@launch
            val status = if(isSuccess) PaymentStatus.Success else PaymentStatus.Error
            // Chooses the PaymentMethod entry whose value equals the returned code.
            val paymentMethod = PaymentMethod.entries.first { it.value == code }
            val payment = result.data?.getParcelableExtra<Payment>("extra_payment_method")
            paymentState.update {
                it.copy(
                    status = status,
                    plan = request.selectedPlan,
                    details = request.subscriptionDetails,
                    errorMessage = message,
                    paymentMethod = paymentMethod,
                    payment = payment,
                    time = request.time,
                    transactionId = transactionID
                )
            }
            // PaymentSuccess and PaymentError carry the same fields. Only the status decides which
            // one is emitted.
            val event = if(status == PaymentStatus.Success) {
                SubscriptionDetailEvent.PaymentSuccess(
                    errorMessage = message,
                    paymentMethod = code,
                    subscription = request.subscriptionDetails,
                    plan = request.selectedPlan
                )
            }else{
                SubscriptionDetailEvent.PaymentError(
                    errorMessage = message,
                    paymentMethod = code,
                    subscription = request.subscriptionDetails,
                    plan = request.selectedPlan
                )
            }
            eventFlow.emit(event)
            // Cleared only after emit returns, which happens once every current collector has
            // received the event.
            pendingPaymentRequest = null
        }
    }

    /**
     * Reloads only the lists that are in Failure. The subscription list is refetched with
     * forceRefresh true, while lists that are loading or loaded are left alone.
     */
    fun refreshUiEventAndStateIfNeeded(){
        viewModelScope.launch {
            if(mySubscriptionsState.value is UiState.Failure){
                getMySubscriptions()
            }
            if(subscriptionListState.value is UiState.Failure){
                getSubscriptions(true)
            }
        }
    }
}
