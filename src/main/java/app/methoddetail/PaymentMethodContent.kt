/*
 * Composes the payment-method card inside a ConstraintLayout: a background image chosen by payment
 * code, then a card icon, an e-wallet icon, card text or balance figures, each placed against
 * references taken from scope.h(). Each conditional section sits in its own replaceable group with
 * a fixed key, so a section that appears or vanishes does not shift the composer's slots for the
 * sections after it. Constraint lambdas that capture references are cached with rememberedValue
 * and rebuilt only when Composer.changed reports that a reference they read has changed. scope.c()
 * is read before any child is emitted and again at the end, and onLayoutChanged runs only when the
 * two values differ.
 */
package app.methoddetail

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import coil.compose.rememberAsyncImagePainter
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.size
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import com.garrefen.user.R

class PaymentMethodContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onLayoutChanged: () -> Unit,
    private val fragment: CardDetailFragment,
) {
    operator fun invoke(m: Composer, changedFlags: Int) {
        // Nothing to recompose when the inputs are unchanged and the composer may skip
        if (((changedFlags and 0xb) xor 2) == 0 && m.skipping) {
            // For example, flags 0x6 mask to 0x2 and skip here, keeping the group's previous
            // output, while 0x3 masks to 0x3 and falls through to a full composition.
            m.skipToGroupEnd()
            return
        }
        // Saved before any child is emitted so the comparison at the end sees whatever composing
        // the children did to scope.c().
        val origChanged = scope.c()
        scope.d()
        val refs = scope.h()
        val cardRef = refs.a()
        val iconRef = refs.b()
        val cardNameRef = refs.c()
        val cardNumberRef = refs.d()
        val balanceTitleRef = refs.e()
        val balanceRef = refs.f()
        val bonusTitleRef = refs.g()
        val bonusRef = refs.h()

        // A null payment or an unmatched code falls to the else branch and shows the generic card
        // background.
        val payment = CardDetailFragment.getPaymentOf(fragment)
        // Each branch opens its own group with a fixed key
        val cardPainter: androidx.compose.ui.graphics.painter.Painter = when (payment?.code) {
            "zalopay"    -> { m.startReplaceableGroup(196367736); painterResource(R.drawable.bg_zalopay).also { m.endReplaceableGroup() } }
            "balance"    -> { m.startReplaceableGroup(196367986); painterResource(R.drawable.bg_balance).also { m.endReplaceableGroup() } }
            "shopeepay"  -> { m.startReplaceableGroup(196367651); painterResource(R.drawable.bg_shopeepay).also { m.endReplaceableGroup() } }
            "momo"       -> { m.startReplaceableGroup(196367816); painterResource(R.drawable.bg_momo).also { m.endReplaceableGroup() } }
            "viettelpay" -> { m.startReplaceableGroup(196367899); painterResource(R.drawable.bg_viettel_pay).also { m.endReplaceableGroup() } }
            else         -> { m.startReplaceableGroup(196368058); painterResource(R.drawable.bg_card).also { m.endReplaceableGroup() } }
        }

        // EndTopConstraints is an object, so its function reference captures nothing and needs no
        // remembering, unlike the per-child lambdas below.
        val cardModifier = scope.constrainAs(
            Modifier,
            cardRef,
            EndTopConstraints::constrain
        )
        // The aspect ratio makes the height the width divided by 1.78, so a card 356 dp wide is
        // 200 dp high.
        Image(cardPainter, "", cardModifier.aspectRatio(1.78f))

        // Opened whether or not the payment is a card, so the group itself is always present and
        // only its contents come and go.
        m.startReplaceableGroup(196368472)
        val iconPayment = CardDetailFragment.getPaymentOf(fragment)
        // Only card payments get an icon here; the e-wallet section below also constrains iconRef.
        if (iconPayment != null && iconPayment.isCard()) {
            // Local and international cards use bundled white drawables; any other card loads
            // iconUrl asynchronously, each branch in its own keyed group.
            val iconPainter: androidx.compose.ui.graphics.painter.Painter = when {
                iconPayment.isLocalCard() -> {
                    m.startReplaceableGroup(196368659)
                    painterResource(R.drawable.ic_atm_white).also { m.endReplaceableGroup() }
                }
                iconPayment.isInternationalCard() -> {
                    m.startReplaceableGroup(196368798)
                    painterResource(R.drawable.ic_visa_white).also { m.endReplaceableGroup() }
                }
                else -> {
                    m.startReplaceableGroup(196368872)
                    rememberAsyncImagePainter(iconPayment.iconUrl).also { m.endReplaceableGroup() }
                }
            }
            val iconBackground = Modifier.background(Color.White)
            // The constraint lambda is only rebuilt when the references it reads change
            val iconInvalid = m.changed(cardRef)
            var iconConstraints = m.rememberedValue()
            // On the first pass the slot still holds the Composer.Empty marker, so a lambda is always
            // built and stored once.
            if (iconInvalid || iconConstraints === Composer.Empty) {
                // The new lambda holds the current cardRef, so the cached constraints always match
                // the reference they were keyed on.
                iconConstraints = IconConstraints(cardRef)::constrain
                m.updateRememberedValue(iconConstraints)
            }
            // Drawn on white in a fixed 72 by 22 dp box, placed at iconRef by the cached
            // constraints.
            Image(iconPainter, "", scope.constrainAs(iconBackground, iconRef, iconConstraints as (ConstrainScope) -> Unit).size(72f.dp, 22f.dp))
        }
        m.endReplaceableGroup()

        m.startReplaceableGroup(196369393)
        val eWalletPayment = CardDetailFragment.getPaymentOf(fragment)
        // Mirrors the card-icon section, but always loads iconUrl asynchronously and draws it in a
        // 48 dp square.
        if (eWalletPayment != null && eWalletPayment.isEWallet()) {
            val eWalletPainter = rememberAsyncImagePainter(eWalletPayment.iconUrl)
            val eWalletBackground = Modifier.background(Color.White)
            val eWalletInvalid = m.changed(cardRef)
            var eWalletConstraints = m.rememberedValue()
            if (eWalletInvalid || eWalletConstraints === Composer.Empty) {
                eWalletConstraints = EWalletIconConstraints(cardRef)::constrain
                m.updateRememberedValue(eWalletConstraints)
            }
            Image(eWalletPainter, "", scope.constrainAs(eWalletBackground, iconRef, eWalletConstraints as (ConstrainScope) -> Unit).size(48f.dp))
        }
        m.endReplaceableGroup()

        // Card name and number are emitted only for card payments; a missing short name or card
        // number is shown as an empty string rather than skipped.
        m.startReplaceableGroup(196369978)
        val cardTextPayment = CardDetailFragment.getPaymentOf(fragment)
        if (cardTextPayment != null && cardTextPayment.isCard()) {
            val cardName = CardDetailFragment.getPaymentOf(fragment)?.shortName() ?: ""
            val cardNameStyle = app.ui2.TextStyles2.b().copy(ui.theme.AppColors.o0())
            // Uses or rather than ||, so both changed() calls run on every pass and slot positions
            // stay stable; a change to either reference rebuilds the lambda.
            val cardNameInvalid = m.changed(cardRef) or m.changed(cardNumberRef)
            var cardNameConstraints = m.rememberedValue()
            if (cardNameInvalid || cardNameConstraints === Composer.Empty) {
                cardNameConstraints = CardNameConstraints(cardRef, cardNumberRef)::constrain
                m.updateRememberedValue(cardNameConstraints)
            }
            Text(cardName, scope.constrainAs(Modifier, cardNameRef, cardNameConstraints as (ConstrainScope) -> Unit), style = cardNameStyle)

            val cardNumber = CardDetailFragment.getPaymentOf(fragment)?.extraData?.formattedCardNumber ?: ""
            val cardNumberStyle = app.ui2.TextStyles2.l().copy(ui.theme.AppColors.o0())
            // Keyed on cardRef alone, the only reference CardNumberConstraints reads.
            val cardNumberInvalid = m.changed(cardRef)
            var cardNumberConstraints = m.rememberedValue()
            if (cardNumberInvalid || cardNumberConstraints === Composer.Empty) {
                cardNumberConstraints = CardNumberConstraints(cardRef)::constrain
                m.updateRememberedValue(cardNumberConstraints)
            }
            Text(cardNumber, scope.constrainAs(Modifier, cardNumberRef, cardNumberConstraints as (ConstrainScope) -> Unit), style = cardNumberStyle)
        }
        m.endReplaceableGroup()

        m.startReplaceableGroup(-1460306148)
        val balancePayment = CardDetailFragment.getPaymentOf(fragment)
        // Requires a balance payment and a non-null user balance; if either is missing, none of
        // the four balance texts is emitted.
        if (balancePayment != null && balancePayment.isBalance() && CardDetailFragment.getUserBalanceOf(fragment) != null) {
            val balanceTitle = fragment.getString(R.string.my_main_account_balance)
            val balanceTitleStyle = app.ui2.TextStyles2.p().copy(ui.theme.AppColors.o0())
            // BalanceConstraints reads both cardRef and balanceRef, so its cached lambda is keyed
            // on both.
            val balanceTitleInvalid = m.changed(cardRef) or m.changed(balanceRef)
            var balanceTitleConstraints = m.rememberedValue()
            if (balanceTitleInvalid || balanceTitleConstraints === Composer.Empty) {
                balanceTitleConstraints = BalanceConstraints(cardRef, balanceRef)::constrain
                m.updateRememberedValue(balanceTitleConstraints)
            }
            Text(balanceTitle, scope.constrainAs(Modifier, balanceTitleRef, balanceTitleConstraints as (ConstrainScope) -> Unit), style = balanceTitleStyle)

            val mainAccount = CardDetailFragment.getUserBalanceOf(fragment)?.mainAccountString ?: ""
            val balanceStyle = app.ui2.TextStyles2.k().copy(ui.theme.AppColors.o0())
            // Keyed on cardRef only, since that is the one reference passed to
            // ConstrainTopAndStart.
            val balanceInvalid = m.changed(cardRef)
            var balanceConstraints = m.rememberedValue()
            if (balanceInvalid || balanceConstraints === Composer.Empty) {
                balanceConstraints = ConstrainTopAndStart(cardRef)::constrain
                m.updateRememberedValue(balanceConstraints)
            }
            Text(mainAccount, scope.constrainAs(Modifier, balanceRef, balanceConstraints as (ConstrainScope) -> Unit), style = balanceStyle)

            val bonusTitle = fragment.getString(R.string.bonus_account_balance)
            val bonusTitleStyle = app.ui2.TextStyles2.b().copy(ui.theme.AppColors.o0())
            // Keyed on the same two references passed to BonusTitleConstraints.
            val bonusTitleInvalid = m.changed(cardRef) or m.changed(balanceRef)
            var bonusTitleConstraints = m.rememberedValue()
            if (bonusTitleInvalid || bonusTitleConstraints === Composer.Empty) {
                bonusTitleConstraints = BonusTitleConstraints(cardRef, balanceRef)::constrain
                m.updateRememberedValue(bonusTitleConstraints)
            }
            Text(bonusTitle, scope.constrainAs(Modifier, bonusTitleRef, bonusTitleConstraints as (ConstrainScope) -> Unit), style = bonusTitleStyle)

            val bonusAccount = CardDetailFragment.getUserBalanceOf(fragment)?.bonusAccountString ?: ""
            val bonusStyle = app.ui2.TextStyles2.o().copy(ui.theme.AppColors.o0())
            // Keyed on bonusTitleRef and balanceRef, the two references passed to
            // ConstrainTopAndEnd, not on cardRef.
            val bonusInvalid = m.changed(bonusTitleRef) or m.changed(balanceRef)
            var bonusConstraints = m.rememberedValue()
            if (bonusInvalid || bonusConstraints === Composer.Empty) {
                bonusConstraints = ConstrainTopAndEnd(bonusTitleRef, balanceRef)::constrain
                m.updateRememberedValue(bonusConstraints)
            }
            Text(bonusAccount, scope.constrainAs(Modifier, bonusRef, bonusConstraints as (ConstrainScope) -> Unit), style = bonusStyle)
        }
        m.endReplaceableGroup()

        // A difference from the value saved before the children were emitted triggers
        // onLayoutChanged; an equal value leaves it uncalled.
        if (scope.c() != origChanged) {
            onLayoutChanged()
        }
    }
}
