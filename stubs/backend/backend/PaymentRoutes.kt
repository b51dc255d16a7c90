/*
 * Backend stand-in (not the real service): balance, transactions, payment methods, payments,
 * top-up, withdrawal and bank accounts (UserApi, OrderService). Money is whole VND. A payment
 * from the balance is taken at once; one through an outside provider (wallet, card, bank) stays
 * PENDING, unpaid, until the provider confirms it: here only a test's StandInServer.settlePayment.
 */
package backend

import com.google.gson.JsonObject

private val EXTERNAL = listOf("momo", "zalopay", "vnpay", "shopeepay", "smartpay", "viettelpay", "mbbank", "card", "banktransfer", "zentatix_prepaid", "payme")
/** The e-wallets: linked to the account once (binding-wallet), then paid from without leaving the app. */
private val WALLETS = listOf("momo", "zalopay", "shopeepay", "payme")
internal val NAMES = mapOf(
    "cash" to ("Tiền mặt" to "Cash"), "balance" to ("Số dư tài khoản" to "Account balance"), "momo" to ("Ví MoMo" to "MoMo wallet"),
    "zalopay" to ("Ví ZaloPay" to "ZaloPay wallet"), "vnpay" to ("VNPAY QR" to "VNPAY QR"), "banktransfer" to ("Chuyển khoản" to "Bank transfer"),
    "bank" to ("Tài khoản ngân hàng" to "Bank account"), "payme" to ("Ví PayMe" to "PayMe wallet"), "shopeepay" to ("Ví ShopeePay" to "ShopeePay wallet"),
)

private fun Store.methods(user: User, purpose: String, amount: Long?): List<Map<String, Any?>> {
    val codes = when (purpose) {
        "top-up" -> listOf("momo", "zalopay", "vnpay", "banktransfer")
        "withdrawal", "withdrawal_cod" -> listOf("bank", "payme")
        "order", "ride", "delivery" -> listOf("cash", "balance", "momo", "zalopay")
        else -> listOf("balance", "momo", "zalopay")
    }
    val default = user.defaultMethod ?: codes.first()
    return codes.map { code ->
        val (vi, en) = NAMES.getValue(code)
        val name = if (user.language == "vi") vi else en
        val wallet = code in WALLETS
        obj("code" to code, "name" to name, "title" to name, "name_vi_vn" to vi, "name_en_us" to en, "method_id" to code,
            "method_type" to if (wallet) "e_wallet" else code, "group_type" to if (code == "cash") "cash" else "cash_less",
            "icon_url" to "${base}assets/pay-$code.png", "instruction_url" to "${base}help/pay-$code",
            "enable" to (code != "balance" || amount == null || user.main >= amount), "is_default" to (code == default),
            "min_amount" to if (purpose == "top-up") 10_000 else 0, "fee" to 0, "balance" to if (code == "balance") user.main else null,
            "extra_data" to when {
                code == "bank" -> obj("is_linked" to (user.bank != null))
                wallet -> obj("is_linked" to user.wallets.containsKey(code))
                else -> null
            })
    } + user.cards.map { card -> card + ("is_default" to (card["method_id"] == default)) }.takeIf { purpose in listOf("order", "ride", "delivery") }.orEmpty()
}

private val TYPES = mapOf("top-up" to "TOP_UP", "tip" to "TIP", "subscription" to "SUBSCRIPTION", "reimbursement" to "REIMBURSEMENT", "order" to "ORDER")

/**
 * A payment for [purpose] (top-up, tip, subscription, reimbursement, order): the body is the app's
 * PaymentData (its "data" a JSON text), PaymentRequestBody or PayOrderBody.
 */
private fun Store.pay(user: User, purpose: String, b: JsonObject): Tx {
    val data = b.inner("data")
    val provider = (b.str("payment_provider") ?: data.str("payment_provider") ?: b.str("method_type") ?: b.str("method_id") ?: "balance").lowercase()
    val orderId = data.str("order_id") ?: b.str("order_id") ?: b.str("item_id")
    val type = TYPES[purpose] ?: bad("INVALID_PAYMENT_TYPE", "Payments for $purpose are not supported")
    var amount = b.long("amount") ?: data.long("amount") ?: 0L
    when (type) {
        "TOP_UP" -> {
            if (provider == "balance") bad("INVALID_PAYMENT_METHOD", "The balance cannot top itself up")
            if (amount < 10_000) bad("INVALID_AMOUNT", "A top-up is at least 10,000đ")
        }
        "TIP" -> {
            val o = order(user, orderId.orEmpty())
            if (o.status == "CANCELLED" || o.driver == null) bad("ORDER_CANNOT_BE_TIPPED", "Order ${o.id} has no driver to tip")
        }
        "SUBSCRIPTION" -> {
            val plan = plans.firstOrNull { it["_id"] == data.str("subscription_id") } ?: notFound("SUBSCRIPTION_NOT_FOUND", "No such subscription")
            amount = plan["price"] as Long
        }
        "ORDER", "REIMBURSEMENT" -> {
            val o = order(user, orderId.orEmpty())
            if (type == "ORDER" && o.paid) bad("ORDER_PAID", "Order ${o.id} is already paid")
            if (amount <= 0) amount = o.fee.total
        }
    }
    if (amount <= 0) bad("INVALID_AMOUNT", "The amount must be positive")
    return when (provider) {
        "balance", "business_account" -> charge(user, amount, type, orderId, data)
        in EXTERNAL -> addTx(user, type, if (type == "TOP_UP") amount else -amount, "PENDING", provider, data, orderId)
        else -> bad("INVALID_PAYMENT_METHOD", "Payment method $provider is not supported")
    }
}

/** The PaymentResponse of a payment: its transaction id, and where a pending one is paid. */
private fun Store.paymentJson(tx: Tx) = obj(
    "data" to StandInServer.gson.toJson(tx.json()), "payment_provider_log_id" to tx.id, "token" to tx.id, "message" to tx.status,
    "deeplink" to if (tx.status == "PENDING") "${base}pay/${tx.id}" else null,
    "qr_code_url" to if (tx.status == "PENDING" && tx.provider in listOf("vnpay", "mbbank")) "${base}pay/${tx.id}/qr" else null,
    "expired_time" to if (tx.status == "PENDING") tx.time + 900 else null,
)

fun Routes.payments() {
    get("api/v3/private/payment/customers/balance") { c ->
        val u = c.user()
        obj("status" to "success", "data" to obj("main_account" to mapOf("VND" to u.main), "bonus_account" to mapOf("VND" to u.bonus),
            "deposit_account" to mapOf("VND" to 0), "cod_account" to mapOf("VND" to u.cod), "main_currency" to "VND"))
    }
    get("api/v3/private/payment/customers/transactions") { c ->
        val u = c.user()
        val size = c.q("size")?.toIntOrNull() ?: 20
        val list = c.store.txs.values.filter { it.user == u.id && it.type != "COD" && it.type != "WITHDRAWAL_COD" }.reversed()
        obj("status" to "success", "data" to list.drop((c.q("page")?.toIntOrNull() ?: 0) * size).take(size).map { it.json() })
    }
    get("api/v3/private/payment/customers/cod-transactions") { c ->
        val u = c.user()
        val size = c.q("size")?.toIntOrNull() ?: 20
        val from = c.q("from_time")?.toLongOrNull() ?: 0L
        val to = c.q("to_time")?.toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
        val list = c.store.txs.values.filter { it.user == u.id && (it.type == "COD" || it.type == "WITHDRAWAL_COD") && it.time in from..to }.reversed()
        obj("total_amount" to u.cod, "data" to list.drop((c.q("page")?.toIntOrNull() ?: 0) * size).take(size).map { it.json() })
    }
    get("api/v3/public/master-data/transaction-types") { _ ->
        listOf("TOP_UP" to ("Nạp tiền" to "Top-up"), "ORDER" to ("Thanh toán đơn hàng" to "Order payment"), "REFUND" to ("Hoàn tiền" to "Refund"),
            "TIP" to ("Tiền tip" to "Tip"), "SUBSCRIPTION" to ("Gói hội viên" to "Subscription"), "COD" to ("Thu hộ" to "COD"),
            "WITHDRAWAL" to ("Rút tiền" to "Withdrawal"), "WITHDRAWAL_COD" to ("Rút tiền thu hộ" to "COD withdrawal"), "ORDER_EXTRA" to ("Phụ phí" to "Extra fee"))
            .map { (type, t) -> obj("type" to type, "title_vi" to t.first, "title_en" to t.second) }
    }
    for (path in listOf("api/v3/private/payment/methods/{payment_for}", "api/v3/private/payment/customers/methods/{payment_for}")) get(path) { c ->
        obj("status" to "success", "data" to c.store.methods(c.user(), c.path("payment_for"), c.q("amount")?.toLongOrNull()))
    }
    put("api/v3/private/payment/customers/methods/{method-id}/default") { c ->
        val u = c.user()
        val id = c.path("method-id")
        if (id !in NAMES && u.cards.none { it["method_id"] == id }) notFound("PAYMENT_METHOD_NOT_FOUND", "Payment method $id does not exist")
        if (c.body.bool("enable") != false) u.defaultMethod = id else if (u.defaultMethod == id) u.defaultMethod = null
        Unit
    }
    post("api/v3/private/payment/top-up") { c -> c.store.paymentJson(c.store.pay(c.user(), "top-up", c.body)) }
    post("api/v3/private/payment/pay/{payment_for}") { c ->
        val tx = c.store.pay(c.user(), c.path("payment_for"), c.body)
        when {
            c.header("IsAutoDebit") == "true" -> obj("success" to (tx.status == "SUCCESS"), "message" to tx.status, "code" to tx.id)
            c.header("IsMobilePlatform") == "true" || !c.body.has("order_id") -> c.store.paymentJson(tx)
            // PayOrderBody without a header: card connect / app payment, answered as DataResponse.
            else -> obj("status" to "success", "message" to tx.status, "order_id" to tx.orderId, "payment_provider_log_id" to tx.id,
                "data" to obj("redirect_url" to if (tx.status == "PENDING") "${c.store.base}pay/${tx.id}" else null))
        }
    }
    get("api/v3/private/payment/status") { c ->
        val u = c.user()
        val tx = c.store.txs[c.q("transaction_id")]?.takeIf { it.user == u.id } ?: notFound("TRANSACTION_NOT_FOUND", "No such transaction")
        obj("status" to tx.status)
    }
    get("api/v3/private/payment/pay-token") { c ->
        val u = c.user()
        val tx = c.store.txs[c.q("auth_code")]?.takeIf { it.user == u.id } ?: notFound("TRANSACTION_NOT_FOUND", "No such transaction")
        obj("status" to tx.status)
    }
    post("api/v3/private/payment/check-remain") { c ->
        val u = c.user()
        val amount = c.body.long("amount") ?: 0L
        val enough = u.main >= amount
        obj("success" to enough, "message" to if (enough) "Enough balance" else "Not enough credit", "code" to if (enough) null else "NOT_ENOUGH_CREDIT")
    }
    get("api/v3/private/payment/access-token") { c ->
        val u = c.user()
        val provider = c.q("payment_provider") ?: bad("INVALID_PAYMENT_METHOD", "payment_provider is required")
        val token = c.store.newSession(u).refresh + "-" + provider
        obj("status" to "success", "access_token" to token, "result" to obj("access_token" to token))
    }
    post("api/v3/private/payment/bank/virtual-account") { c ->
        val u = c.user()
        val name = c.body.str("name")?.takeIf { it.isNotBlank() } ?: bad("INVALID_NAME", "A name is required")
        val bank = u.bank ?: obj().also { u.bank = it }
        bank["virtual_account"] = obj("account_id" to "9" + u.id.takeLast(9), "account_name" to name.uppercase(), "bank_name" to "Stand-in Bank")
        Unit
    }
    post("api/v3/private/payment/binding-wallet") { c ->
        val u = c.user()
        val provider = c.body.str("payment_provider") ?: bad("INVALID_PAYMENT_METHOD", "payment_provider is required")
        val tx = c.store.addTx(u, "BINDING", 0, "PENDING", provider.lowercase())
        obj("deep_link" to "${c.store.base}pay/${tx.id}", "redirect_url_web" to "${c.store.base}pay/${tx.id}")
    }
    post("api/v3/private/payment/sources/cards") { c ->
        val tx = c.store.addTx(c.user(), "CARD", 0, "PENDING", "card", c.body)
        obj("status" to "success", "data" to obj("redirect_url" to "${c.store.base}pay/${tx.id}"))
    }
    delete("api/v3/private/payment/sources/cards/{method-id}") { c ->
        val u = c.user()
        if (!u.cards.removeIf { it["method_id"] == c.path("method-id") }) notFound("PAYMENT_METHOD_NOT_FOUND", "No such card")
        Unit
    }
    post("api/v3/private/payment/withdrawal") { c ->
        val u = c.user()
        val amount = c.body.long("amount") ?: 0L
        val cod = c.body.str("type")?.uppercase()?.contains("COD") == true
        val provider = c.body.str("payment_provider")?.lowercase() ?: "bank"
        if (amount <= 0) bad("INVALID_AMOUNT", "The amount must be positive")
        if (provider == "bank" && u.bank?.get("account_id") == null) bad("BANK_ACCOUNT_NOT_FOUND", "Add a bank account first")
        if (provider == "payme" && !u.wallets.containsKey("payme")) bad("WALLET_NOT_LINKED", "Link a PayMe wallet first")
        val available = if (cod) u.cod else u.main
        if (amount > available) bad("NOT_ENOUGH_BALANCE", "Cannot withdraw ${amount}đ: the balance is ${available}đ")
        if (cod) u.cod -= amount else u.main -= amount
        c.store.addTx(u, if (cod) "WITHDRAWAL_COD" else "WITHDRAWAL", -amount, "SUCCESS", provider)
        Unit
    }
    post("v1/user/switch_status_auto_transfer_cod") { c ->
        val u = c.user()
        val on = c.body.bool("status") ?: bad("INVALID_STATUS", "status is required")
        val provider = c.body.str("payment_provider") ?: "bank"
        if (on && provider == "bank" && u.bank?.get("account_id") == null) bad("BANK_ACCOUNT_NOT_FOUND", "Add a bank account first")
        u.autoTransferCod = obj("enable" to on, "payment_provider" to provider)
        Unit
    }
    post("v1/user/add_bank_account") { c ->
        val u = c.user()
        val b = c.body
        if (!c.store.useCode(u.id, b.str("activation_code"))) bad("INVALID_ACTIVATION_CODE", "The code is wrong or has expired")
        val account = b.str("account_id")?.filter { it.isDigit() }
        if (account == null || account.length < 6) bad("INVALID_BANK_ACCOUNT", "The account number is not valid")
        if (b.str("name").isNullOrBlank() || b.str("account_name").isNullOrBlank()) bad("INVALID_BANK_ACCOUNT", "The bank and the holder's name are required")
        u.bank = obj("account_id" to account, "account_name" to b.str("account_name")!!.uppercase(), "branch" to b.str("branch"),
            "name" to b.str("name"), "last_update" to now(), "virtual_account" to u.bank?.get("virtual_account"))
        Unit
    }
    get("v1/user/remove_bank_account") { c ->
        val u = c.user()
        if (u.bank?.get("account_id") == null) notFound("BANK_ACCOUNT_NOT_FOUND", "No bank account to remove")
        if (u.autoTransferCod?.get("enable") == true && u.autoTransferCod?.get("payment_provider") == "bank") u.autoTransferCod = obj("enable" to false)
        u.bank = null
        Unit
    }
    get("pay/{id}") { c ->
        val tx = c.store.txs[c.path("id")] ?: notFound("TRANSACTION_NOT_FOUND", "No such transaction")
        Raw("text/html; charset=utf-8", "<html><body><h3>Stand-in payment ${tx.id}</h3><p>${tx.provider}: ${kotlin.math.abs(tx.amount)} VND, ${tx.status}</p></body></html>".toByteArray())
    }
}
