/*
 * WebViewClient that answers every SSL error by showing an OK dialog with a localized title and
 * message; pressing OK cancels the request and notifies the optional OnSSLErrorListener.
 */
package com.zentatix.ekyc.android;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentatix.ekyc.android.customviews.utils.Dialogs;

import javax.net.ssl.TrustManagerFactory;

class CheckServerTrustedWebViewClient extends WebViewClient {
    private TrustManagerFactory tmf = null;
    private OnSSLErrorListener listener;
    
    public CheckServerTrustedWebViewClient(OnSSLErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // super is not called, so the request stays pending until the dialog's listener answers
        // the handler.
        Dialogs.showOkDialog(view.getContext(),
                view.getContext().getString(R.string.text_ssl_webview_alert_title),
                view.getContext().getString(R.string.text_ssl_webview_alert),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // cancel() refuses the connection, and proceed() is never called here.
                        handler.cancel();
                        // The constructor accepts null, so the listener is checked before use.
                        if (listener != null) {
                            listener.onSSLError();
                        }
                    }
                });
    }
}
