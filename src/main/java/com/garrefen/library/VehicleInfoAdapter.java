package com.garrefen.library;

/**
 * Settings of the library, extended by the app's AppConfig: the backend's address, the addresses
 * of the services and web pages it reaches through that backend, and the keys of outside services.
 * Every address hangs off apiUrl() / domainUrl(), so pointing those at a backend (AppConfig reads
 * the system property garrefen.api.url) points them all. Keys of outside services are empty here;
 * signatureKey is the RSA public key (X.509, base64) that signs the sign-in request.
 */
public abstract class VehicleInfoAdapter {
    public String apiUrl() {
        return "http://localhost/";
    }

    public String domainUrl() {
        return apiUrl();
    }

    public String insiderPartnerName() {
        return "";
    }

    public String getBaseUrl() {
        return domainUrl();
    }

    public String getAppBaseUrl() {
        return apiUrl();
    }

    public String getServiceBaseUrl() {
        return apiUrl();
    }

    public String getAdminBaseUrl() {
        return apiUrl();
    }

    public String getPlacesBaseUrl() {
        return apiUrl() + "places/";
    }

    public String getAutocompleteBaseUrl() {
        return apiUrl() + "places/";
    }

    public String getGeocodeBaseUrl() {
        return apiUrl() + "geocode/";
    }

    public String getNearbyBaseUrl() {
        return apiUrl() + "geocode/";
    }

    public String getOsrmBaseUrl() {
        return apiUrl() + "osrm/";
    }

    public String getExtraBaseUrl() {
        return apiUrl() + "osrm/";
    }

    public String getUploadUrl() {
        return apiUrl() + "upload";
    }

    public String getSocketUrl() {
        return apiUrl().replaceFirst("^http", "ws") + "socket";
    }

    public String getShareLinkBaseUrl() {
        return domainUrl() + "share/";
    }

    public String getDeepLinkBaseUrl() {
        return domainUrl() + "link";
    }

    /** Host of the order links the app opens (https://order.<domain>/...). */
    public String getOrderHost() {
        return "order." + android.net.Uri.parse(domainUrl()).getHost();
    }

    /** Second host of order links. */
    public String getOrderHostAlt() {
        return "orders." + android.net.Uri.parse(domainUrl()).getHost();
    }

    /** Host of the tracking links an order's shared link points to (/x/{order}/{user}). */
    public String getTrackingHost() {
        return "track." + android.net.Uri.parse(domainUrl()).getHost();
    }

    public String getHelpCenterUrl() {
        return domainUrl() + "help-center?user_id=%s&token=%s&lang=%s";
    }

    public String getOrderHelpCenterUrl() {
        return domainUrl() + "help-center?user_id=%s&order_id=%s&token=%s&lang=%s";
    }

    public String getHelpInfoFormat() {
        return domainUrl() + "help-center/info?app=%s&user_id=%s&lang=%s";
    }

    public String getHelpCenterUrlFormat() {
        return domainUrl() + "help-center/order?session=%s&order_id=%s&user_id=%s&lang=%s";
    }

    public String getSupportUrlFormat() {
        return domainUrl() + "help-center/order?user_name=%s&order_id=%s&session=%s&lang=%s";
    }

    public String getFormatString() {
        return domainUrl() + "help-center/order?user_name=%s&order_id=%s&token=%s&lang=%s";
    }

    public String getFormatUrl() {
        return domainUrl() + "promotions/%s";
    }

    public String getHelpPageUrl() {
        return domainUrl() + "help";
    }

    public String getOrderUrl() {
        return domainUrl() + "orders";
    }

    public String getNewOrderUrl() {
        return domainUrl() + "orders/new";
    }

    public String getMerchantUrl() {
        return domainUrl() + "merchant";
    }

    public String getPartnerConnectionUrl() {
        return domainUrl() + "partner-connection?token=%s";
    }

    public String getEInvoiceUrl() {
        return domainUrl() + "e-invoice?token=%s";
    }

    public String getReferralUrl() {
        return domainUrl() + "referral";
    }

    public String getReferralWebLink() {
        return domainUrl() + "referral";
    }

    public String getChallengeUrl() {
        return domainUrl() + "challenges";
    }

    public String getGamificationUrl() {
        return domainUrl() + "rewards";
    }

    public String getRatesUrlVi() {
        return domainUrl() + "rates?lang=vi";
    }

    public String getRatesUrlEn() {
        return domainUrl() + "rates?lang=en";
    }

    public String getAppKey() {
        return "user";
    }

    public String getClientId() {
        return "user-android";
    }

    public String getChatPath() {
        return "chats";
    }

    public String getChatAdminPath() {
        return "chat_admins";
    }

    /** Settings of the engagement SDK started with the app; empty like the other outside keys. */
    public String timeFrameConfig() {
        return "";
    }

    public String getAppsFlyerKey() {
        return "";
    }

    public String getGoogleClientId() {
        return "";
    }

    public String getWebClientId() {
        return "";
    }

    public String getEkycToken() {
        return "";
    }

    public String getSupplierToken() {
        return "";
    }

    public String getSignatureKey() {
        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuc/4BSqKmN55EBodKoIIJm8ZYh46NM8cKuNKnVChLvUGW51+M4N8BujZAIFh4R7Qxkdqowc16fU1Mhyr/LCB3uzi0adM2xpvPYb6h6LJRpnmi7hMk3oAYqLMh89BEym5rPyC6zGlJsFfOzRYzQWPBCuZmNMoO47wvw1Q0oVQJMk66wT+rBI7TRw7yvoRlJhVHR7MQ2Sv/nLyde6UWxayTe9EBVSiNERUaBKAr3rc58qOwLCEW32wwBs9kpo4+w3JXr8onOVTyDey+UfzCjo2Pn8cwwKfaYSldygChRELaeqq6T44svqdwFqgGsi34NW8hLEXRhlFSXmFfqMk5jIQ5wIDAQAB";
    }
}
