/*
 * Groups five subscription use cases into one injectable holder, so a consumer takes a single
 * constructor dependency and reaches listing, detail and auto-renew operations through its
 * properties.
 */
package com.garrefen.user.subscription

import javax.inject.Inject
import subscriptions.GetDetailsSubscription
import subscriptions.GetMySubscriptionDetailUseCase
import subscriptions.GetMySubscriptionsUseCase
import subscriptions.GetValidSubscriptions
import subscriptions.RenewSubscription

data class SubscriptionInteractors @Inject constructor(
    val getValidSubscriptions: GetValidSubscriptions,
    val getDetailsSubscription: GetDetailsSubscription,
    val getMySubscriptionList: GetMySubscriptionsUseCase,
    val getMySubscriptionDetailsUseCase: GetMySubscriptionDetailUseCase,
    val updateAutoRenewSubscriptionUseCase: RenewSubscription
)
