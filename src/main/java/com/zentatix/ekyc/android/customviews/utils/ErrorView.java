/*
 * Contract for a wrapped view that collects error messages and tells registered listeners when an
 * error is attached or cleared.
 */
package com.zentatix.ekyc.android.customviews.utils;

import android.view.View;

public interface ErrorView<T extends View> {

	void addError(String error);

	void addOnErrorListener(OnErrorListener listener);

	void clear();

	T getView();

	boolean isEmpty();

	void removeOnErrorListener(OnErrorListener listener);

	interface OnErrorListener {

		void onAttachError(String error);

		void onClear();
	}
}
