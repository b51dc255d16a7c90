// Stand-in for the ZaloPay SDK (vn.zalopay.sdk), not the real code: why a payment did not go through.
package vn.zalopay.sdk;

public enum ZaloPayError {
    PAYMENT_APP_NOT_FOUND,
    UNKNOWN
}
