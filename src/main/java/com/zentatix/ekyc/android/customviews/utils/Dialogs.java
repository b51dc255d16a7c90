/*
 * Static helpers that build and show AlertDialogs, toasts, snackbars and a progress dialog, nearly
 * all themed with R.style.AlertDialogCustom. Overloads that take string resource ids resolve them
 * through the Context and then delegate to a few core builders, passing text, button labels and
 * listeners straight through. The only shared state is the static customToast, which lets each new
 * error toast cancel the one before it. Success toasts are built separately and are not tracked.
 * Several Ok/No variants wrap the negative button so that it calls the same OnCancelListener as
 * cancelling with back or an outside touch.
 */
package com.zentatix.ekyc.android.customviews.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.zentatix.ekyc.android.R;

@SuppressWarnings("WeakerAccess")
public class Dialogs {

	public interface DialogListener {
		void OnCloseDialog();
	}

	/**
	 * Receives the typed text from showOkNoInputDialog, which calls it only when the input is not
	 * blank.
	 */
	public interface InputOkClickListener {
		void onOkClick(String input);
	}

	/**
	 * Passed to EditText.setEms, so the input field is sized to about 30 em widths of the current
	 * font.
	 */
	private static final int INPUT_FIELD_EMS = 30;

	/**
	 * Holds the last toast shown through the four-argument showCustomToast, so the next one can
	 * cancel it instead of stacking. Only that path writes this field.
	 */
	private static Toast customToast;

	/**
	 * Returns a dialog that is not yet shown. The OK button and cancellation both go to
	 * onCloseAction.onCancel, so the caller handles closing in one place. onCloseAction must be
	 * non-null, because the button calls it without a check.
	 */
	public static Dialog createOkDialog(Context context, int title, int messageOk, int textOk, final DialogInterface.OnCancelListener onCloseAction) {
		final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Reuses the cancel callback for the positive click, passing the same
				// DialogInterface.
				onCloseAction.onCancel(dialog);
			}
		};

		return new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setTitle(title)
				.setMessage(messageOk)
				.setPositiveButton(textOk, listener)
				.setOnCancelListener(onCloseAction)
				.create();
	}

	/**
	 * Shorthand that fixes the duration at Toast.LENGTH_LONG.
	 */
	private static void showCustomToast(final Context context, final int layout, final CharSequence text) {
		showCustomToast(context, layout, text, Toast.LENGTH_LONG);
	}

	/**
	 * A resource id of 0 becomes empty text rather than being looked up, because getString(0)
	 * would throw.
	 */
	public static void showErrorToast(Context context, int message) {
		showErrorToast(context, message != 0 ? context.getString(message) : "");
	}

	/**
	 * The same okListener handles both Yes and No. The listener must check `which`
	 * (BUTTON_POSITIVE or BUTTON_NEGATIVE) to tell them apart.
	 */
	public static void showLocalizedOkNoDialog(final Context context, int message, final DialogInterface.OnClickListener okListener) {
		showOkNoDialog(context, context.getResources().getString(message),
				android.R.string.yes, okListener, android.R.string.no, okListener);
	}

	/**
	 * Passes an empty title, so the dialog shows only the message and the single button.
	 */
	public static void showNonCancellableOkDialog(final Context context, int message, int buttonText, DialogInterface.OnClickListener listener) {
		showNonCancellableOkDialog(context, "", context.getString(message), buttonText, listener);
	}


	/**
	 * A null message makes the two-argument overload fall back to
	 * R.string.feature_not_implemented.
	 */
	public static void showNotImplemented(Context context) {
		showNotImplemented(context, null);
	}

	/**
	 * A null button listener still closes the dialog, since AlertDialog dismisses on any button
	 * click. Back and outside touch also close it.
	 */
	public static void showOkDialog(Context context, CharSequence title, CharSequence message) {
		new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(context.getResources().getString(R.string.dialog_ok), null)
				.show();
	}

	@SuppressWarnings("unused")
	public static void showOkNoDecimalInputDialog(Context context, int title, CharSequence message,
												  InputOkClickListener okClick) {
		// Combines TYPE_CLASS_NUMBER with the decimal flag, giving a numeric keyboard that allows
		// one decimal point.
		showOkNoInputDialog(context, title, message, okClick, InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
	}

	@SuppressWarnings("unused")
	public static void showOkNoDialog(Context context, int message, int okBtnTextRes, int noBtnTextRes, final DialogInterface.OnClickListener okListener) {
		showOkNoDialog(context, context.getResources().getString(message), okBtnTextRes, noBtnTextRes, okListener);
	}

	@SuppressWarnings("unused")
	public static void showOkNoHeaderDialog(final Context context, int message, int okBtnTextRes, int noBtnTextRes, final DialogInterface.OnClickListener okListener) {
		// Uses the AlertDialogCustomLogout style and shows the message as the title. No has no
		// listener and only dismisses.
		new AlertDialog.Builder(context, R.style.AlertDialogCustomLogout)
				.setTitle(message)
				.setPositiveButton(okBtnTextRes, okListener)
				.setNegativeButton(noBtnTextRes, null)
				.show();
	}

	/**
	 * Core input dialog. It builds the dialog around a single EditText, shows it, then forces the
	 * soft keyboard open. inputType is any InputType combination.
	 */
	private static void showOkNoInputDialog(Context context, int title, CharSequence message,
											final InputOkClickListener okClick, int inputType) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);

		final EditText input = new EditText(context);
		input.setEms(INPUT_FIELD_EMS);
		input.setInputType(inputType);
		alertDialog.setView(input);
		// Focus is requested before show() so the keyboard calls below target this field.
		input.requestFocus();

		alertDialog.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String inputText = input.getText().toString();

						// With blank input, OK still dismisses the dialog but okClick is not
						// called.
						if (!Utils.isBlank(inputText)) {
							okClick.onOkClick(inputText);
						}
					}
				});

		alertDialog.setNegativeButton(android.R.string.cancel, null);

		AlertDialog dialog = alertDialog.show();
		// Set after show() on the live window, so the keyboard stays visible whenever the dialog
		// has focus.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Also asks for the keyboard directly with SHOW_FORCED, in case the soft input mode alone
		// does not open it right away.
		inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_FORCED);
	}

	public static void showOkNoTextInputDialog(Context context, int title, CharSequence message,
											   final InputOkClickListener okClick) {
		showOkNoInputDialog(context, title, message, okClick, InputType.TYPE_CLASS_TEXT);
	}

	@SuppressWarnings("unused")
	public static Dialog showProgressDialog(Context context, int message) {
		// Returns the shown dialog so the caller can dismiss it when the work ends.
		CustomProgressDialog dialog = new CustomProgressDialog(context);
		dialog.setMessage(context.getText(message));
		dialog.show();
		return dialog;
	}

	public static void showSnackBar(View view, int message) {
		Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
	}

	@SuppressWarnings("unused")
	public static void showSuccessToast(Context context, int message) {
		// An id of 0 gives empty text, as in showErrorToast(Context, int).
		showSuccessToast(context, message != 0 ? context.getString(message) : "");
	}

	@SuppressWarnings("unused")
	public static void showToastLong(Context context, CharSequence msg) {
		// Uses the application context, so the toast keeps no reference to an Activity.
		Toast.makeText(context.getApplicationContext(),
				msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Tracked toast builder: cancels the previous custom toast, then shows a new full-width toast
	 * at the top of the screen.
	 */
	private static void showCustomToast(final Context context, final int layout, final CharSequence text, int length) {
		if (customToast != null) {
			customToast.cancel();
		}
		customToast = new Toast(context);
		customToast.setDuration(length);
		// FILL_HORIZONTAL with TOP stretches the toast across the screen width at the top edge,
		// with zero offsets.
		customToast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
		ViewGroup view = (ViewGroup) UiUtils.inflate(context, layout);
		// The inflated layout must contain a TextView with id R.id.text, or the setText below
		// fails.
		TextView textView = view.findViewById(R.id.text);
		textView.setText(text);
		customToast.setView(view);
		customToast.show();
	}

	public static void showErrorToast(final Context context, final CharSequence text, int length) {
		// Error toasts use R.layout.error_toast and go through the tracked path.
		showCustomToast(context, R.layout.error_toast, text, length);
	}

	@SuppressWarnings("unused")
	public static void showNonCancellableOkDialog(final Context context, CharSequence title,
												  CharSequence message, int buttonText, DialogInterface.OnClickListener listener) {
		AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(buttonText, listener)
				.create();
		// With cancelable false, back and outside touches do nothing; only the button closes the
		// dialog.
		dialog.setCancelable(false);
		dialog.show();
	}

	public static void showNotImplemented(Context context, CharSequence message) {
		// Passes a null title, so only the message and the OK button show.
		showOkDialog(context,
				null,
				message == null ? context.getString(R.string.feature_not_implemented) : message);
	}

	/**
	 * Takes every text as a resource id and returns the shown dialog. No only dismisses.
	 */
	@SuppressWarnings("SameParameterValue")
	public static Dialog showOkNoDialog(Context context, int message, int yesBtnText, int noBtnText, int title,
										DialogInterface.OnClickListener okClick) {
		Dialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(yesBtnText, okClick)
				.setNegativeButton(noBtnText, null)
				.create();
		dialog.show();

		return dialog;
	}

	public static void showSnackBar(View view, CharSequence message) {
		Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
	}

	/**
	 * The empty title is blank, so the toast's title view is left as the layout defines it.
	 */
	public static void showSuccessToast(Context context, CharSequence msg) {
		showSuccessToast(context, "", msg);
	}

	public static void showErrorToast(Context context, CharSequence msg) {
		showErrorToast(context, msg, Toast.LENGTH_LONG);
	}

	/**
	 * Ids of 0 become empty strings instead of being looked up.
	 */
	public static void showSuccessToast(Context context, int title, int msg) {
		showSuccessToast(context,
				title != 0 ? context.getString(title) : "",
				msg != 0 ? context.getString(msg) : ""
		);
	}

	@SuppressWarnings("unused")
	public static void showOkDialog(Context context, CharSequence title,
									CharSequence message, DialogInterface.OnClickListener onClose) {
		// Not cancelable, so onClose runs only through the OK button.
		new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setTitle(title)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(context.getResources().getString(R.string.dialog_ok), onClose)
				.show();
	}

	@SuppressWarnings("unused")
	public static void showSuccessToast(Context context, CharSequence title, CharSequence msg) {
		// Uses R.layout.success_toast through the untracked builder, so it is neither stored in
		// nor cancelled by customToast.
		showCustomToast(context, R.layout.success_toast, title, msg);
	}

	@SuppressWarnings("unused")
	public static void showSuccessToast(Context context, int layout, CharSequence title, CharSequence msg) {
		// The caller's layout needs R.id.text, and also R.id.title when a non-blank title is
		// passed.
		showCustomToast(context, layout, title, msg);
	}

	@SuppressWarnings("unused")
	public static Dialog showOkNoDialog(Context context, String message, DialogInterface.OnClickListener okListener) {
		// Uses default OK and Cancel labels. Cancel gets a null listener and only dismisses.
		return showOkNoDialog(context, message, R.string.dialog_ok,
				okListener, R.string.dialog_cancel, null);
	}

	@SuppressWarnings("unused")
	public static Dialog showOkNoDialog(Context context, String message,
										DialogInterface.OnClickListener trueBtnAction, DialogInterface.OnClickListener falseBtnAction) {
		return showOkNoDialog(context, message, R.string.dialog_ok, trueBtnAction,
				R.string.dialog_cancel, falseBtnAction);
	}

	public static void showOkNoDialog(Context context, CharSequence message, int okBtnTextRes, int noBtnTextRes,
									  final DialogInterface.OnClickListener okListener) {
		new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setMessage(message)
				.setPositiveButton(okBtnTextRes, okListener)
				.setNegativeButton(noBtnTextRes, null)
				.show();
	}

	/**
	 * Untracked toast builder with an optional title, always LENGTH_LONG.
	 */
	private static void showCustomToast(final Context context, final int layout, final CharSequence title, final CharSequence text) {
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
		ViewGroup view = (ViewGroup) UiUtils.inflate(context, layout);
		((TextView) view.findViewById(R.id.text)).setText(text);
		// The title is set only when it is non-null and non-blank. For example, "" or " " leaves
		// the layout's own title text in place.
		if (title != null && !Utils.isBlank(String.valueOf(title))) {
			((TextView) view.findViewById(R.id.title)).setText(title);
		}
		toast.setView(view);
		toast.show();
	}

	@SuppressWarnings("unused")
	public static void showOkDialog(Context context, CharSequence title,
									CharSequence message, int text, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(text, listener)
				.setCancelable(false)
				.show();
	}

	@SuppressWarnings("SameParameterValue")
	public static void showOkNoDialog(final Context context, CharSequence message, int okBtnTextRes,
									  int noBtnTextRes, final DialogInterface.OnClickListener okListener,
									  final DialogInterface.OnCancelListener onDismiss) {
		// Same as the titled overload with a null title.
		showOkNoDialog(context, null, message, okBtnTextRes, noBtnTextRes, okListener, onDismiss);
	}

	@SuppressWarnings("SameParameterValue")
	public static void showOkNoDialog(final Context context, CharSequence title, CharSequence message,
									  int okBtnTextRes, int noBtnTextRes,
									  final DialogInterface.OnClickListener okListener,
									  final DialogInterface.OnCancelListener onDismiss) {
		// Wraps onDismiss so the negative button runs the same callback as cancellation. Button
		// clicks only dismiss and would not fire the OnCancelListener by themselves.
		final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// onDismiss is optional; with null, Cancel just closes the dialog.
				if (onDismiss != null) {
					onDismiss.onCancel(dialog);
				}
			}
		};

		AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(okBtnTextRes, okListener)
				.setNegativeButton(noBtnTextRes, cancelListener)
				.create();
		// Covers back and outside-touch cancellation. Together with the wrapper, every way of
		// closing except OK reaches onDismiss.
		dialog.setOnCancelListener(onDismiss);
		dialog.show();
	}

	public static void showOkDialog(final Context context, CharSequence title, CharSequence message,
									String text, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(text, listener)
				.show();
	}

	public static void showOkDialog(final Context context, CharSequence title, CharSequence message,
									int text, DialogInterface.OnClickListener listener, DialogInterface.OnCancelListener onDismiss) {
		// onDismiss fires only for back or outside-touch cancellation, not for the positive
		// button.
		new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(text, listener)
				.setOnCancelListener(onDismiss)
				.show();
	}

	@SuppressWarnings("unused")
	public static void showOkNoDialog(Context context, CharSequence title, CharSequence message,
									  int okBtnTextRes, int noBtnTextRes,
									  final DialogInterface.OnClickListener okListener,
									  final DialogInterface.OnClickListener noListener) {
		Dialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(okBtnTextRes, okListener)
				.setNegativeButton(noBtnTextRes, noListener)
				.create();
		// Not cancelable, so the user must pick one of the two buttons.
		dialog.setCancelable(false);
		dialog.show();
	}

	@SuppressWarnings("unused")
	public static void showOkDialog(final Context context, CharSequence title,
									CharSequence message, String text, DialogInterface.OnClickListener listener,
									DialogInterface.OnCancelListener onDismiss) {
		new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(text, listener)
				.setOnCancelListener(onDismiss)
				.show();
	}

	@SuppressWarnings("SameParameterValue")
	public static void showOkNoDialog(Context context, CharSequence title, CharSequence message,
									  int okBtnText, int noBtnText,
									  final DialogInterface.OnClickListener okListener) {
		new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(okBtnText, okListener)
				.setNegativeButton(noBtnText, null)
				.show();
	}

	public static void showOkDialog(Context context, int message, int text, DialogInterface.OnClickListener listener) {
		// Passes an empty title and the resolved message to the title/message/int-label overload.
		showOkDialog(context,
				"",
				context.getString(message),
				text,
				listener);
	}

	public static void showOkDialog(Context context, int message) {
		new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setMessage(message)
				.setPositiveButton(context.getResources().getString(R.string.dialog_ok), null)
				.show();
	}

	public static Dialog showOkNoDialog(final Context context, CharSequence message, final int yesBtnText, final DialogInterface.OnClickListener okListener,
										final int noButtonText, final DialogInterface.OnClickListener noListener) {
		// show() returns the AlertDialog, so the caller gets the dialog that is already on screen.
		return new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setMessage(message)
				.setPositiveButton(yesBtnText, okListener)
				.setNegativeButton(noButtonText, noListener)
				.show();
	}

	public static void showOkDialog(final Context context, String message) {
		new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setMessage(message)
				.setPositiveButton(context.getResources().getString(R.string.dialog_ok), null)
				.show();
	}

	public static void showOkNoDialog(final Context context, int title, int okButtonText, final DialogInterface.OnClickListener okListener,
									  int noButtonText, final DialogInterface.OnCancelListener dismiss) {
		// Same pattern as the titled Ok/No overload: No forwards to dismiss when it is non-null,
		// and setOnCancelListener covers back and outside touch.
		final DialogInterface.OnClickListener cancellationListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (dismiss != null) {
					dismiss.onCancel(dialog);
				}
			}
		};

		Dialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom)
				.setTitle(title)
				.setPositiveButton(okButtonText, okListener)
				.setNegativeButton(noButtonText, cancellationListener)
				.create();
		dialog.setOnCancelListener(dismiss);
		dialog.show();
	}

	/**
	 * Click listener that opens the system location settings screen, using the Context given at
	 * construction.
	 */
	private static class LocationSettingInvoker implements DialogInterface.OnClickListener {
		private final Context context;

		private LocationSettingInvoker(Context context) {
			this.context = context;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		}
	}
}
