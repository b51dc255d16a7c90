/*
 * Callback for a language update: onSuccess saves the given language through LanguageStore, and
 * onFinished runs onUpdated.
 */
package com.garrefen.userprofile.viewmodel

import callbacks.ApiCallback

import language.LanguageStore

class LanguageSaveCallback(
    private val language: String,
    private val onUpdated: () -> Unit
) : ApiCallback<String>() {

    override fun onFinished() {
        onUpdated.invoke()
    }

    override fun onSuccess(result: String?) {
        LanguageStore.saveLanguage(language)
    }
}
