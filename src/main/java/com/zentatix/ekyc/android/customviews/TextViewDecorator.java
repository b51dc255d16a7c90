/*
 * Wraps one TextView and applies settings to it through chained calls. Each call acts on the view
 * at once and returns the same decorator, and build hands back the view itself. The view comes
 * from inflating a layout through UiUtils.inflate, from an existing instance, or from a lookup in
 * a parent view. Calls take effect in the order made, so a later call that sets the same property,
 * such as the filters, the input type or the compound drawables, replaces the earlier setting.
 */
package com.zentatix.ekyc.android.customviews;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.zentatix.ekyc.android.customviews.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextViewDecorator<T extends TextView> {

	public enum DecorationTypes {
		INTEGER, PASSWORD,NUMERIC_PASSWORD,
		MULTILINE, DEFAULT
	}
	/**
	 * Minimum line count applied by the MULTILINE decoration.
	 */
	private static final int DEFAULT_LINES_COUNT = 3;
	private T textView;

	public TextViewDecorator(Context context, int layoutId) {
		// The (T) cast is unchecked. Erasure makes it a TextView check, so a non-TextView root
		// throws ClassCastException here, while a TextView of another subclass fails only where
		// the result is used as T.
		textView = (T) UiUtils.inflate(context, layoutId);
	}

	public TextViewDecorator(T textView) {
		this.textView = textView;
	}

	public TextViewDecorator(View parentView, int textViewId) {
		// findViewById returns null for an id not found under parentView, and every later call
		// then throws NullPointerException.
		textView = (T) parentView.findViewById(textViewId);
	}

	public TextViewDecorator<T> addFilter(InputFilter inputFilter) {
		// A null filter leaves the view unchanged, and addLengthFilter relies on this for a null
		// length.
		if (inputFilter == null) {
			return this;
		}

		// Copied into an ArrayList because the list from Arrays.asList is fixed-size, so add would
		// throw UnsupportedOperationException.
		List<InputFilter> filtersList = new ArrayList<InputFilter>(
				Arrays.asList(textView.getFilters()));

		// Appended last, so the new filter runs after the existing ones.
		filtersList.add(inputFilter);

		textView.setFilters(filtersList.toArray(new InputFilter[filtersList
				.size()]));
		return this;
	}

	public TextViewDecorator<T> addLengthFilter(Integer maxLength) {
		// Unboxes only when non-null. A null maxLength becomes a null filter, and the call does
		// nothing.
		InputFilter inputFilter = maxLength == null ? null
				: new InputFilter.LengthFilter(maxLength);

		return addFilter(inputFilter);
	}

	public T build() {
		return textView;
	}

	public enum KeyboardInputType {
		NUMERIC, TEXT, EMAIL,PHONE
	};

	/**
	 * NUMERIC clears the class bits and EMAIL clears the variation bits before setting theirs.
	 * PHONE's XOR touches only the class bits, which |3 then sets, so every type gives the phone
	 * class: from 1, (1^2)|3 = 3. TEXT has no case and leaves the type as is. setRawInputType
	 * changes the keyboard only, not the key listener or the transformation.
	 */
	public TextViewDecorator<T> decorateInputType(KeyboardInputType inputType) {
		switch (inputType) {
		case NUMERIC:
			textView.setRawInputType((textView.getInputType() & ~InputType.TYPE_MASK_CLASS)
					| InputType.TYPE_CLASS_NUMBER);
			break;
		case PHONE:
			textView.setRawInputType((textView.getInputType() ^ 2) | 3);
			break;
		// Only the variation bits are cleared, so any class bits are ORed with 1. A number-class
		// type (2) therefore becomes 3, not the text class.
		case EMAIL:
			textView.setRawInputType(1 | (textView.getInputType() & ~InputType.TYPE_MASK_VARIATION)|
					InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			break;
		}
		return this;
	}

	public TextViewDecorator<T> decorateTextView(
			DecorationTypes decorationType) {
		switch (decorationType) {
		case INTEGER:
			// setInputType, unlike the setRawInputType calls in decorateInputType, also updates
			// the key listener and, for password variations, the transformation that hides
			// characters.
			textView.setInputType(InputType.TYPE_CLASS_NUMBER);
			textView.setSingleLine();
			break;

		case PASSWORD:
			textView.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);					

			break;

		case NUMERIC_PASSWORD:
			textView.setInputType(InputType.TYPE_CLASS_NUMBER
					| InputType.TYPE_NUMBER_VARIATION_PASSWORD);
			break;

		// Only the line count, gravity and single-line flag change. The input type is left as it
		// was.
		case MULTILINE:
			textView.setMinLines(DEFAULT_LINES_COUNT);
			textView.setGravity(Gravity.TOP);
			textView.setSingleLine(false);
			break;

		case DEFAULT:
			// DEFAULT does not change the input type.
			textView.setSingleLine(true);
			break;
		}
		return this;
	}

	public TextViewDecorator<T> setBackgroundResource(int backgroundResourceId) {
		textView.setBackgroundResource(backgroundResourceId);
		return this;
	}

	public TextViewDecorator<T> setBoldTypeface() {
		textView.setTypeface(Typeface.DEFAULT_BOLD);
		return this;
	}

	public TextViewDecorator<T> setDefaultTypeface() {
		textView.setTypeface(Typeface.DEFAULT);
		return this;
	}

	public TextViewDecorator<T> setDrawableLeft(int drawableResId) {
		// Passing 0 for the other sides removes any drawable there, so setDrawableLeft followed by
		// setDrawableRight leaves only the right one. The same holds for setDrawableTop.
		textView.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
		return this;
	}

	public TextViewDecorator<T> setDrawablePaddingPx(int drawablePadding) {
		textView.setCompoundDrawablePadding(drawablePadding);
		return this;
	}

	public TextViewDecorator<T> setDrawablePaddingResource(
			int padding) {
		// getDimension already returns pixels. The cast truncates, so 7.9 becomes 7.
		int drawablePadding = (int) textView.getResources().getDimension(padding);
		textView.setCompoundDrawablePadding(drawablePadding);
		return this;
	}

	public TextViewDecorator<T> setDrawableRight(int drawableResId) {
		textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0);
		return this;
	}

	public TextViewDecorator<T> setDrawableTop(int drawableResId) {
		textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
		return this;
	}

	public TextViewDecorator<T> setEnabled(boolean enabled) {
		textView.setEnabled(enabled);
		return this;
	}

	public TextViewDecorator<T> setGravity(int gravity) {
		textView.setGravity(gravity);
		return this;
	}

	public TextViewDecorator<T> setGravityCenter() {
		textView.setGravity(Gravity.CENTER);
		return this;
	}

	public TextViewDecorator<T> setGravityCenterVertical() {
		textView.setGravity(Gravity.CENTER_VERTICAL);
		return this;
	}


	public TextViewDecorator<T> setGravityLeftCenterVertical() {
		textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		return this;
	}
	public TextViewDecorator<T> setGravityRightCenterVertical() {
		textView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		return this;
	}
	public TextViewDecorator<T> setHint(CharSequence hint) {
		textView.setHint(hint);
		return this;
	}

	public TextViewDecorator<T> setHint(int hintId) {
		textView.setHint(hintId);
		return this;
	}

	public TextViewDecorator<T> setLayoutParams(
			ViewGroup.LayoutParams layoutParams) {
		textView.setLayoutParams(layoutParams);
		return this;
	}

	/**
	 * sets left padding as dimenResId. sets remaining paddings to previous
	 * value
	 */
	public TextViewDecorator<T> setLeftPaddingResource(int paddingResId) {
		int padding = (int) textView.getResources().getDimension(paddingResId);

		textView.setPadding(padding, textView.getPaddingTop(),
				textView.getPaddingRight(), textView.getPaddingBottom());
		return this;
	}

	/**
	 * Replaces all filters with one LengthFilter, unlike addLengthFilter, which appends. A null
	 * limit leaves the filters unchanged.
	 */
	public TextViewDecorator<T> setLengthFilter(Integer maxLength) {
		if (maxLength == null) {
			return this;
		}

		InputFilter[] lengthfilter = { new InputFilter.LengthFilter(maxLength) };
		textView.setFilters(lengthfilter);
		return this;
	}

	public TextViewDecorator<T> setMaxLines(int maxLines) {
		textView.setMaxLines(maxLines);
		return this;
	}

	public TextViewDecorator<T> setOnClickListener(View.OnClickListener listener) {
		textView.setOnClickListener(listener);

		return this;
	}

	public TextViewDecorator<T> setPadding(int padding) {
		textView.setPadding(padding, padding, padding, padding);
		return this;
	}

	public TextViewDecorator<T> setPaddingInPx(int left, int top, int right,
			int bottom) {
		textView.setPadding(left, top, right, bottom);
		return this;
	}

	public TextViewDecorator<T> setPaddingResource(int paddingResId) {
		int padding = (int) textView.getResources().getDimension(paddingResId);
		textView.setPadding(padding, padding, padding, padding);
		return this;
	}

	/**
	 * sets the vertical padding from the first dimenResId and the horizontal
	 * padding from the second
	 */
	public TextViewDecorator<T> setPaddingResource(int verticalPaddingResId,
			int horizontalPaddingResId) {
		int verticalPadding = (int) textView.getResources().getDimension(verticalPaddingResId);
		int horizontalPadding = (int) textView.getResources().getDimension(horizontalPaddingResId);
		textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		return this;
	}

	/**
	 * sets right padding as dimenResId. sets remaining paddings to previous
	 * value
	 */
	public TextViewDecorator<T> setRightPaddingResource(int paddingResId) {
		int padding = (int) textView.getResources().getDimension(paddingResId);
		textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(),
				padding, textView.getPaddingBottom());
		return this;
	}

	public TextViewDecorator<T> setSelected(boolean selected) {
		textView.setSelected(selected);
		return this;
	}

	public TextViewDecorator<T> setSidePaddingResource(int paddingResId) {
		// Sets left and right to the dimension and keeps the current top and bottom.
		int padding = (int) textView.getResources().getDimension(paddingResId);
		textView.setPadding(padding, textView.getPaddingTop(), padding,
				textView.getPaddingBottom());
		return this;
	}

	public TextViewDecorator<T> setTag(Object tag) {
		textView.setTag(tag);

		return this;
	}

	public TextViewDecorator<T> setText(CharSequence text) {
		textView.setText(text);
		return this;
	}

	public TextViewDecorator<T> setText(int textId) {
		textView.setText(textId);
		return this;
	}

	public TextViewDecorator<T> setTextColor(@ColorInt int color) {
		textView.setTextColor(color);
		return this;
	}

	public TextViewDecorator<T> setTextColorResource(
			int colorResId) {
		// Resolves a single color, so the text does not change color with view state.
		// setTextColorStateListResource keeps per-state colors.
		textView.setTextColor(textView.getResources().getColor(colorResId));
		return this;
	}

	public TextViewDecorator<T> setTextColorStateListResource(
			int colorResId) {
		textView.setTextColor(textView.getResources().getColorStateList(
				colorResId));
		return this;
	}

	public TextViewDecorator<T> setTextSizeInSp(float size) {
		// The one-argument setTextSize reads size as sp.
		textView.setTextSize(size);
		return this;
	}

	public TextViewDecorator<T> setTextSizeResource(int textSizeResId) {
		// getDimension returns pixels, so the unit is set to COMPLEX_UNIT_PX to avoid scaling the
		// value a second time.
		float textSize = textView.getResources().getDimension(textSizeResId);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		return this;
	}

	/**
	 * sets top padding as dimenResId. sets remaining paddings to previous value
	 */
	public TextViewDecorator<T> setTopPaddingResource(int paddingResId) {
		int padding = (int) textView.getResources().getDimension(paddingResId);

		textView.setPadding(textView.getPaddingLeft(), padding,
				textView.getPaddingRight(), textView.getPaddingBottom());
		return this;
	}

	public TextViewDecorator<T> setUnderline() {

		// ORs the flag in, so other paint flags already set stay set.
		textView.setPaintFlags(textView.getPaintFlags()
				| Paint.UNDERLINE_TEXT_FLAG);
		return this;
	}

	public TextViewDecorator<T> setUrl(CharSequence text) {
		SpannableString ss = new SpannableString(text);
		// One URLSpan covers the whole text and uses the text itself as the URL, with 0 passed as
		// the span flags.
		ss.setSpan(new URLSpan(text.toString()), 0, text.length(), 0);
		textView.setText(ss);

		return this;
	}

	/**
	 * sets a uniform padding for vertical dimensions as dimenResId. sets
	 * horizontal paddings to previous value
	 */
	public TextViewDecorator<T> setVerticalPaddingResource(int paddingResId) {
		int padding = (int) textView.getResources().getDimension(paddingResId);
		textView.setPadding(textView.getPaddingLeft(), padding,
				textView.getPaddingRight(), padding);
		return this;
	}

}
