// Stand-in for the ZaloPay SDK (vn.zalopay.sdk), not the real code: which ZaloPay environment to pay in.
package vn.zalopay.sdk;

public enum Environment {
    SANDBOX,
    PRODUCTION
}
