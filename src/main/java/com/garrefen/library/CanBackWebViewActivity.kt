/*
 * WebView screen whose system back and action-bar up button step back through page history before
 * leaving. Both look up the TheWebView with id webView, go back while it has history, and only
 * otherwise leave; the menu adds a close item that finishes at once.
 */
package com.garrefen.library

import android.view.Menu
import android.view.MenuItem
import com.garrefen.library.widget.TheWebView

/**
 * Can back web view activity
 *
 * WebView screen có thể back lại trang web trước đó
 */
internal class CanBackWebViewActivity : WebViewActivity() {

    override fun onBackPressed() {
        val webView = findViewById<TheWebView>(R.id.webView)
        // On the first page, back falls through to the superclass handling.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_web_view, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val webView = findViewById<TheWebView>(R.id.webView)
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    finish()
                }
            }
            R.id.action_close -> finish()
        }
        // Returns true for every item, so items not matched above are also reported as consumed.
        return true
    }

    internal companion object {
    }
}
