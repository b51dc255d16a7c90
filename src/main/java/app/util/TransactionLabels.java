/*
 * Maps transaction type codes to localized label strings from the app resources, using a chain of
 * exact, case-sensitive string comparisons. Unknown codes and null both fall through to an empty
 * string, so callers always get a non-null label.
 */
package app.util;

import android.content.Context;

import com.garrefen.library.R;

public class TransactionLabels {

    public static String getTransactionLabel(Context context, String type) {
        // Comparing from the literal side lets a null type fail every test without throwing.
        if ("ORDER_COMMISSION".equals(type)) {
            return context.getString(R.string.transaction_commission);
        } else if ("REFERRAL".equals(type)) {
            return context.getString(R.string.transaction_referral_user);
        } else if ("ORDER_CREATE".equals(type)) {
            // Several resource names differ from their codes; for example, ORDER_CREATE maps to
            // pay_out_user, so search by resource name when changing a label.
            return context.getString(R.string.pay_out_user);
        } else if ("ORDER_CANCEL".equals(type)) {
            return context.getString(R.string.return_fee_user);
        } else if ("REFILL".equals(type)) {
            return context.getString(R.string.refill_fee_user);
        } else if ("WITHDRAWAL".equals(type)) {
            return context.getString(R.string.withdrawal_fee_user);
        } else if ("ORDER_PAYMENT".equals(type)) {
            return context.getString(R.string.order_payment_fee);
        } else if ("REWARD".equals(type)) {
            return context.getString(R.string.transaction_reward_user);
        } else if ("RECALL".equals(type)) {
            return context.getString(R.string.transaction_recall_user);
        } else if ("ORDER_FAIL".equals(type)) {
            return context.getString(R.string.transaction_order_fail);
        } else if ("COD_PAYMENT".equals(type)) {
            return context.getString(R.string.transaction_cod_payment);
        } else if ("DEPOSIT".equals(type)) {
            return context.getString(R.string.type_deposit);
        } else if ("WITHDRAWAL_DEPOSIT".equals(type)) {
            return context.getString(R.string.type_deposit_withdrawal);
        } else if ("ORDER_UPDATE".equals(type)) {
            // ORDER_UPDATE and ORDER_UPDATE_REFUND share one label, so the two codes cannot be
            // told apart by their text.
            return context.getString(R.string.transaction_order_update);
        } else if ("ORDER_UPDATE_REFUND".equals(type)) {
            return context.getString(R.string.transaction_order_update);
        } else if ("WITHDRAWAL_COD".equals(type)) {
            return context.getString(R.string.transaction_withdrawal_cod);
        } else if ("REFUND_COD".equals(type) || "COD_REFUND".equals(type)) {
            return context.getString(R.string.transaction_refund_cod);
        } else if ("SUBSCRIPTION".equals(type)) {
            return context.getString(R.string.transaction_subscription);
        } else if ("ORDER_REIMBURSEMENT".equals(type)) {
            return context.getString(R.string.transaction_reimbursements);
        } else if ("ORDER_TIP".equals(type)) {
            return context.getString(R.string.transaction_order_tip_from_user);
        }
        // Reached for any code not listed above, including null and codes that differ only in
        // letter case, such as "refill".
        return "";
    }
}
