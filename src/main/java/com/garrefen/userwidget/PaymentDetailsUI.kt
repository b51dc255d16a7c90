/*
 * Renders a fee breakdown in Compose: an optional surcharge notice, one row per fee item, a total
 * row with a payment icon, and an optional COD row. PaymentDetailUI reads everything from
 * currentFee.userPriceDetails. It builds extra FeeBreakdown objects for the total and COD rows and
 * passes every row to the private PriceItem, which lays out name, caption, info icon and price.
 * Tapping an info icon shows the row's hint as a toast with an 80dp offset. The preview rebuilds
 * the same layout from fixed sample values.
 */
package com.garrefen.userwidget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.library.model.UserPrice
import app.bottomsheet.DividerV24 as AppDivider
import app.bottomsheet.AppTypography
import app.bottomsheet.ColorPalette
import app.ui2.ShimmerAsyncImage
import app.util.DisplayUtils
import app.util.ToastHelper

/**
 * Declared on ColumnScope, so it can only be called inside a Column, and its elements stack
 * directly in the caller's column with no wrapper of their own.
 */
@Composable
fun ColumnScope.PaymentDetailUI(
    currentFee: EstimateFeeDetail,
    paymentIconUrl: String?,
    isShowSurgeRaise: Boolean = false
) {
    val context = LocalContext.current
    // Holds the per-fee rows. It starts as null, so the first frame shows no breakdown rows until
    // the effect below has run.
    val detailsGroup = remember { mutableStateOf<List<UserPrice.FeeBreakdown>?>(null) }
    // Keyed on userPriceDetails, so it runs again whenever that value changes and swaps in the new
    // list. An empty list becomes null, so neither the rows nor their closing divider appear.
    LaunchedEffect(key1 = currentFee.userPriceDetails) {
        detailsGroup.value = currentFee.userPriceDetails
            ?.details
            ?.takeIf { it.isNotEmpty() }
    }
    // These are read here rather than inside remember because stringResource is composable. They
    // then serve as keys, so a locale change rebuilds the total row.
    val totalBillPrice = stringResource(R.string.total_bill_price)
    val vatIncluded = stringResource(R.string.vat_included)
    // The surcharge icon and centred notice come before all price rows and only appear when the
    // caller sets isShowSurgeRaise.
    if(isShowSurgeRaise) {
        Spacer(modifier = Modifier.size(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_surcharge_alert),
            contentDescription = "surcharge_alert",
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(id = R.string.new_order_surcharge_text),
            textAlign = TextAlign.Center,
            style = AppTypography.bodyExtraLarge.copy(
                fontSize = 14.sp,
                lineHeight = 20.sp
            ),
        )
    }
    Spacer(modifier = Modifier.height(6.dp))
    // The divider comes after the last fee row, which separates the list from the total. It is
    // skipped together with the rows whenever detailsGroup is null.
    detailsGroup.value?.let { details ->
        details.forEach { breakdown ->
            PriceItem(
                estimateFee = currentFee,
                feeBreakdown = breakdown,
                showPayment = false,
                onInfoClick = { msg ->
                    ToastHelper.showToast(
                        context,
                        msg,
                        DisplayUtils.dpToPx(context, 80f).toInt(),
                        iconResId = R.drawable.ic_info_toast
                    )
                })
        }
        AppDivider(modifier = Modifier.padding(horizontal = 16.dp))
    }

    // The row is rebuilt only when one of the three keys changes. vatIncluded fills the first
    // slot, where the preview puts its VAT caption, and totalBillPrice fills the third, where the
    // preview puts the row title. A missing totalFee becomes 0.0, so the total row is always
    // drawn; for example, null details show a price of 0.0.
    val totalBillFee: UserPrice.FeeBreakdown = remember(
        vatIncluded,
        totalBillPrice,
        currentFee.userPriceDetails?.totalFee
    ) {
        UserPrice.FeeBreakdown(
            vatIncluded,
            null,
            totalBillPrice,
            currentFee.userPriceDetails?.totalFee ?: 0.0
        )
    }
    // This is the only call with showPayment = true, so it is the only row with a payment icon. It
    // also uses the larger title styles and tone05 for the amount.
    PriceItem(
        estimateFee = currentFee,
        feeBreakdown = totalBillFee,
        showPayment = true,
        paymentIcon = paymentIconUrl,
        priceNameTitleTextStyle = AppTypography.titleSmall,
        priceValueTextStyle = AppTypography.titleMedium.copy(color = ColorPalette.tone05),
        onInfoClick = { msg ->
            ToastHelper.showToast(
                context,
                msg,
                DisplayUtils.dpToPx(context, 80f).toInt(),
                iconResId = R.drawable.ic_info_toast
            )
        }
    )

    // The COD row appears only when totalCod is non-null. A value of 0.0 still draws the divider
    // and the row.
    currentFee.userPriceDetails?.totalCod?.let { totalFee ->
        val cod = stringResource(R.string.cod)
        AppDivider(modifier = Modifier.padding(horizontal = 16.dp))
        // This is keyed on both the label and the amount, so the object stays the same across
        // recompositions until one of them changes.
        val codItem: UserPrice.FeeBreakdown = remember(cod, totalFee) {
            UserPrice.FeeBreakdown(null, null, cod, totalFee)
        }
        PriceItem(
            estimateFee = currentFee,
            feeBreakdown = codItem, showPayment = false,
            onInfoClick = { msg ->
                ToastHelper.showToast(
                    context,
                    msg,
                    DisplayUtils.dpToPx(context, 80f).toInt(),
                    iconResId = R.drawable.ic_info_toast
                )
            })
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Draws one row: a weighted text column on the left, then an optional payment icon, then the price
 * at the right edge. A tap on the info icon hands the hint text to onInfoClick, which does nothing
 * by default.
 */
@Composable
private fun PriceItem(
    estimateFee: EstimateFeeDetail,
    feeBreakdown: UserPrice.FeeBreakdown,
    paymentIcon: String? = null,
    showPayment: Boolean = false,
    priceNameTitleTextStyle: TextStyle = AppTypography.bodySmall,
    priceValueTextStyle: TextStyle = AppTypography.bodyMedium,
    onInfoClick: (String) -> Unit = {}
) {
    // Empty strings are treated like null, so an empty description adds no blank caption line with
    // 8dp of padding.
    val description = remember(feeBreakdown.description) {
        feeBreakdown.description?.takeIf { it.isNotEmpty() }
    }
    val hint = remember(feeBreakdown.hint) {
        feeBreakdown.hint?.takeIf { it.isNotEmpty() }
    }
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets this column take all the width left after the icon and price, which
        // pushes those two to the end of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            // A null name shows as empty text, so the row keeps its height and price even without
            // a label.
            Text(
                text = feeBreakdown.name ?: "",
                style = priceNameTitleTextStyle
            )
            description?.let { text ->
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = text,
                        modifier = Modifier,
                        style = AppTypography.caption
                    )
                    // The info icon is only shown next to a description
                    hint?.let { hintText ->
                        Image(
                            painter = painterResource(id = R.drawable.ic_info_24),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable { onInfoClick(hintText) }
                                .padding(horizontal = 4.dp),
                        )
                    }
                }
            }
        }
        // A null or empty URL falls back to the local ic_cash_back drawable, so the total row
        // always shows some icon.
        if (showPayment)
            ShimmerAsyncImage(
                model = if (paymentIcon.isNullOrEmpty()) R.drawable.ic_cash_back else paymentIcon,
                contentDescription = "Payment",
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(24.dp)
            )
        // The price text comes from FeeBreakdown.getPriceFormat, which receives the đ symbol here.
        Text(
            text = feeBreakdown.getPriceFormat("đ"),
            style = priceValueTextStyle,
        )
    }
}

/**
 * This calls PriceItem directly rather than PaymentDetailUI, so the LaunchedEffect delay and the
 * resource-based total label are not shown. The first sample has both description and hint, which
 * makes the info icon visible.
 */
@Preview
@Composable
fun PriceItemPreview() {
    Column(
        Modifier.background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_surcharge_alert),
            contentDescription = "surcharge_alert",
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(id = R.string.new_order_surcharge_text),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTypography.bodyExtraLarge.copy(
                fontSize = 14.sp,
                lineHeight = 20.sp
            ),
        )
        // A default EstimateFeeDetail is enough here because PriceItem reads only the breakdown
        // for what it displays.
        val detail = EstimateFeeDetail()
        PriceItem(
            estimateFee = detail,
            feeBreakdown = UserPrice.FeeBreakdown(
                "(Đã bao gồm phí giao cồng kềnh Mức 1)",
                "Mức 1: Tối đa 60x50x60cm hoặc <40kg",
                "Phí yêu cầu đặc biệt",
                20000.0
            ),
        )

        AppDivider()

        // These arguments match the ones PaymentDetailUI passes for its total row, with fixed text
        // in place of string resources.
        PriceItem(
            estimateFee = EstimateFeeDetail(),
            feeBreakdown = UserPrice.FeeBreakdown(
                "(Đã bao gồm VAT)", null, "Tổng thanh toán", 30000.0
            ),
            showPayment = true,
            priceNameTitleTextStyle = AppTypography.titleSmall,
            priceValueTextStyle = AppTypography.titleMedium.copy(color = ColorPalette.tone05)
        )
        AppDivider()
        // This mirrors the COD row, whose null description and hint give a single-line row with no
        // caption.
        PriceItem(
            estimateFee = EstimateFeeDetail(),
            feeBreakdown = UserPrice.FeeBreakdown(
                null, null, "COD", 100000.0
            )
        )
    }
}
