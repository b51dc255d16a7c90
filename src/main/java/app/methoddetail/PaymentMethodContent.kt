package app.methoddetail

import a2.m_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.ui.Modifier
import com.garrefen.user.R
import h4.h_2
import k4.b_2
import k4.g_2
import m9.u_2
import p3.e_2
import s1.v2_2
import t3.p0_2
import u2.y1_2
import z0.c0_2

class PaymentMethodContent(
    private val scope: g_2,
    private val changed: Int,
    private val onLayoutChanged: () -> Unit,
    private val fragment: CardDetailFragment,
) {
    operator fun invoke(m: m_2, changedFlags: Int) {
        // Nothing to recompose when the inputs are unchanged and the composer may skip
        if (((changedFlags and 0xb) xor 2) == 0 && m.m()) {
            m.M()
            return
        }
        // Saved before the scope.d() call so the check at the end compares against the value from
        // before this pass.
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

        // A null payment, or any unlisted code, falls through to the generic bg_card image.
        val payment = CardDetailFragment.getPaymentOf(fragment)
        // Each branch opens its own group with a fixed key
        val cardPainter: z2.c_2 = when (payment?.code) {
            "zalopay"    -> { m.C(196367736); e_2.c(R.drawable.bg_zalopay, m, 0).also { m.U() } }
            "balance"    -> { m.C(196367986); e_2.c(R.drawable.bg_balance, m, 0).also { m.U() } }
            "shopeepay"  -> { m.C(196367651); e_2.c(R.drawable.bg_shopeepay, m, 0).also { m.U() } }
            "momo"       -> { m.C(196367816); e_2.c(R.drawable.bg_momo, m, 0).also { m.U() } }
            "viettelpay" -> { m.C(196367899); e_2.c(R.drawable.bg_viettel_pay, m, 0).also { m.U() } }
            else         -> { m.C(196368058); e_2.c(R.drawable.bg_card, m, 0).also { m.U() } }
        }

        // EndTopConstraints places the card image, and most other elements here are placed against
        // cardRef.
        val cardModifier = scope.f(
            Modifier,
            cardRef,
            EndTopConstraints::constrain
        )
        c0_2.a(
            cardPainter,
            "",
            androidx.compose.foundation.layout.c_2.b(cardModifier, 1.78f, false, 2, null),
            null,
            null,
            0.0f,
            null,
            m,
            56,
            120
        )

        // This group is opened and closed even when no icon is drawn, so the group structure stays
        // the same whichever payment is shown.
        m.C(196368472)
        val payment1 = CardDetailFragment.getPaymentOf(fragment)
        if (payment1 != null && payment1.isCard()) {
            // Local cards are checked before international ones; any other card loads its remote
            // iconUrl.
            val iconPainter: z2.c_2 = when {
                payment1.isLocalCard() -> {
                    m.C(196368659)
                    e_2.c(R.drawable.ic_atm_white, m, 0).also { m.U() }
                }
                payment1.isInternationalCard() -> {
                    m.C(196368798)
                    e_2.c(R.drawable.ic_visa_white, m, 0).also { m.U() }
                }
                else -> {
                    m.C(196368872)
                    u_2.a(payment1.iconUrl, null, null, null, 0, null, m, 0, 62).also { m.U() }
                }
            }
            val iconBackground = androidx.compose.foundation.b_2.d(Modifier, y1_2.b.e(), null, 2, null)
            // The constraint lambda is only rebuilt when the references it reads change
            val iconInvalid = m.V(cardRef)
            var iconConstraints = m.D()
            // On the first pass the slot still holds the m_2.a.a() marker, so a lambda is always
            // built and stored once.
            if (iconInvalid || iconConstraints === m_2.a.a()) {
                iconConstraints = IconConstraints(cardRef)::constrain
                m.v(iconConstraints)
            }
            c0_2.a(
                iconPainter,
                "",
                s_2.p(
                    scope.f(iconBackground, iconRef, iconConstraints as (b_2) -> Unit),
                    h_2.i(72f),
                    h_2.i(22f),
                ),
                null,
                null,
                0.0f,
                null,
                m,
                56,
                120
            )
        }
        m.U()

        m.C(196369393)
        val payment2 = CardDetailFragment.getPaymentOf(fragment)
        // When the payment is not an e-wallet, only the empty group is recorded.
        if (payment2 != null && payment2.isEWallet()) {
            val eWalletPainter = u_2.a(payment2.iconUrl, null, null, null, 0, null, m, 0, 62)
            val eWalletBackground = androidx.compose.foundation.b_2.d(Modifier, y1_2.b.e(), null, 2, null)
            val eWalletInvalid = m.V(cardRef)
            var eWalletConstraints = m.D()
            if (eWalletInvalid || eWalletConstraints === m_2.a.a()) {
                eWalletConstraints = EWalletIconConstraints(cardRef)::constrain
                m.v(eWalletConstraints)
            }
            c0_2.a(
                eWalletPainter,
                "",
                s_2.o(
                    scope.f(eWalletBackground, iconRef, eWalletConstraints as (b_2) -> Unit),
                    h_2.i(48f),
                ),
                null,
                null,
                0.0f,
                null,
                m,
                48,
                120
            )
        }
        m.U()

        m.C(196369978)
        val payment3 = CardDetailFragment.getPaymentOf(fragment)
        if (payment3 != null && payment3.isCard()) {
            // The payment is read again here; a null shortName shows empty text instead of
            // failing.
            val cardName = CardDetailFragment.getPaymentOf(fragment)?.shortName() ?: ""
            val cardNameStyle = p0_2.c(
                xa.h_2.a.b(), xa.a_2.a.o0(),
                0L, null, null, null, null, null,
                0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null,
                16777214, null
            )
            // `or` rather than `||` makes both m.V calls run on every pass, so the calls made here
            // never depend on the first result.
            val cardNameInvalid = m.V(cardRef) or m.V(cardNumberRef)
            var cardNameConstraints = m.D()
            if (cardNameInvalid || cardNameConstraints === m_2.a.a()) {
                cardNameConstraints = CardNameConstraints(cardRef, cardNumberRef)::constrain
                m.v(cardNameConstraints)
            }
            v2_2.b(
                cardName,
                scope.f(Modifier, cardNameRef, cardNameConstraints as (b_2) -> Unit),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                cardNameStyle,
                m,
                0,
                0,
                65532
            )

            // A missing extraData or card number renders as empty text.
            val cardNumber = CardDetailFragment.getPaymentOf(fragment)?.extraData?.formattedCardNumber ?: ""
            val cardNumberStyle = p0_2.c(
                xa.h_2.a.l(), xa.a_2.a.o0(),
                0L, null, null, null, null, null,
                0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null,
                16777214, null
            )
            val cardNumberInvalid = m.V(cardRef)
            var cardNumberConstraints = m.D()
            if (cardNumberInvalid || cardNumberConstraints === m_2.a.a()) {
                cardNumberConstraints = CardNumberConstraints(cardRef)::constrain
                m.v(cardNumberConstraints)
            }
            v2_2.b(
                cardNumber,
                scope.f(Modifier, cardNumberRef, cardNumberConstraints as (b_2) -> Unit),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                cardNumberStyle,
                m,
                0,
                0,
                65532
            )
        }
        m.U()

        m.C(-1460306148)
        val payment4 = CardDetailFragment.getPaymentOf(fragment)
        // Both conditions are needed: a balance payment without a loaded user balance draws
        // nothing in this group.
        if (payment4 != null && payment4.isBalance() && CardDetailFragment.getUserBalanceOf(fragment) != null) {
            val balanceTitle = fragment.getString(R.string.my_main_account_balance)
            val balanceTitleStyle = p0_2.c(
                xa.h_2.a.p(), xa.a_2.a.o0(),
                0L, null, null, null, null, null,
                0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null,
                16777214, null
            )
            // Again `or` keeps both m.V calls running even when the first one returns true.
            val balanceTitleInvalid = m.V(cardRef) or m.V(balanceRef)
            var balanceTitleConstraints = m.D()
            if (balanceTitleInvalid || balanceTitleConstraints === m_2.a.a()) {
                balanceTitleConstraints = BalanceConstraints(cardRef, balanceRef)::constrain
                m.v(balanceTitleConstraints)
            }
            v2_2.b(
                balanceTitle,
                scope.f(Modifier, balanceTitleRef, balanceTitleConstraints as (b_2) -> Unit),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                balanceTitleStyle,
                m,
                0,
                0,
                65532
            )

            // Null account strings fall back to empty text rather than hiding the row.
            val mainAccount = CardDetailFragment.getUserBalanceOf(fragment)?.mainAccountString ?: ""
            val balanceStyle = p0_2.c(
                xa.h_2.a.k(), xa.a_2.a.o0(),
                0L, null, null, null, null, null,
                0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null,
                16777214, null
            )
            val balanceInvalid = m.V(cardRef)
            var balanceConstraints = m.D()
            if (balanceInvalid || balanceConstraints === m_2.a.a()) {
                balanceConstraints = ConstrainTopAndStart(cardRef)::constrain
                m.v(balanceConstraints)
            }
            v2_2.b(
                mainAccount,
                scope.f(Modifier, balanceRef, balanceConstraints as (b_2) -> Unit),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                balanceStyle,
                m,
                0,
                0,
                65532
            )

            val bonusTitle = fragment.getString(R.string.bonus_account_balance)
            val bonusTitleStyle = p0_2.c(
                xa.h_2.a.b(), xa.a_2.a.o0(),
                0L, null, null, null, null, null,
                0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null,
                16777214, null
            )
            val bonusTitleInvalid = m.V(cardRef) or m.V(balanceRef)
            var bonusTitleConstraints = m.D()
            if (bonusTitleInvalid || bonusTitleConstraints === m_2.a.a()) {
                bonusTitleConstraints = BonusTitleConstraints(cardRef, balanceRef)::constrain
                m.v(bonusTitleConstraints)
            }
            v2_2.b(
                bonusTitle,
                scope.f(Modifier, bonusTitleRef, bonusTitleConstraints as (b_2) -> Unit),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                bonusTitleStyle,
                m,
                0,
                0,
                65532
            )

            val bonusAccount = CardDetailFragment.getUserBalanceOf(fragment)?.bonusAccountString ?: ""
            val bonusStyle = p0_2.c(
                xa.h_2.a.o(), xa.a_2.a.o0(),
                0L, null, null, null, null, null,
                0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null,
                16777214, null
            )
            // Keyed on bonusTitleRef and balanceRef, not cardRef, because these are the two
            // references ConstrainTopAndEnd reads.
            val bonusInvalid = m.V(bonusTitleRef) or m.V(balanceRef)
            var bonusConstraints = m.D()
            if (bonusInvalid || bonusConstraints === m_2.a.a()) {
                bonusConstraints = ConstrainTopAndEnd(bonusTitleRef, balanceRef)::constrain
                m.v(bonusConstraints)
            }
            v2_2.b(
                bonusAccount,
                scope.f(Modifier, bonusRef, bonusConstraints as (b_2) -> Unit),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                bonusStyle,
                m,
                0,
                0,
                65532
            )
        }
        m.U()

        // onLayoutChanged runs only when scope.c() changed while this content was being built.
        if (scope.c() != origChanged) {
            onLayoutChanged()
        }
    }
}
