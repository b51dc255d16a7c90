/*
 * Builds a compound text-entry view. inflateLayout attaches R.layout.view_input_info to this
 * LinearLayout and keeps references to its children. init then wires a watcher and a focus
 * listener on the inner EditText, and setupAttributes reads XML attributes when they are given.
 * Every edit runs the watcher, which clears the error text, resets the state icon to STATE_NORMAL,
 * notifies the OnTextChange callback and refreshes the "count/max" label, so callers must set an
 * error or state after changing text, not before. The public setters adjust input types and
 * filters on the EditText, and forceASCII routes text in and out through
 * VNCharacterUtils.removeAccent.
 */
package com.zentatix.ekyc.android.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.google.android.material.textfield.TextInputLayout;
import com.zentatix.ekyc.android.R;
import com.zentatix.ekyc.android.customviews.utils.VNCharacterUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import yc.ArrayUtils;

public class InputInfo extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_VALID = 2;
    public static final int STATE_ERROR = 3;
    /**
     * Limit used when no attribute sets one. setupAttributes falls back to it only when
     * showMoreInfo is true, and to 0 otherwise.
     */
    private final int MAX_LENGTH_INPUT_DEFAULT = 160;
    private EditText edtDescription;
    private TextView tvCountChar;
    private View vMoreInfo;
    private View ivClear;
    private TextView tvMoreInfo;
    /**
     * Set only from XML. The watcher shows ivClear only when this is true and the text is
     * non-empty.
     */
    private boolean showClear = false;
    private boolean hideCountChat = false;
    /**
     * Shown as the denominator of the count label. When setupAttributes leaves it at 0, no length
     * filter is installed and the label reads, for example, "5/0".
     */
    private int maxLengthInput = MAX_LENGTH_INPUT_DEFAULT;
    private Context context;
    /**
     * Starts at STATE_NORMAL, so a first setState(STATE_NORMAL) returns early without touching the
     * indicators.
     */
    private int currentState = STATE_NORMAL;
    private TextView tvError;
    private View vLoading;
    private ImageView imageState;
    private OnTextChange onTextChange;
    /**
     * When true, getValueInfo and setValueInfo pass text through removeAccent, and focus changes
     * rewrite the shown text.
     */
    private boolean forceASCII = false;
    private View clearContainer;
    private LayoutInflater layoutInflater;
    private TextInputLayout textInputLayout;

    /**
     * Used from code: no attributes are read, so showClear stays false and maxLengthInput stays
     * 160 with no length filter installed.
     */
    public InputInfo(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
        init();
    }

    /**
     * Order matters. inflateLayout must run first because init and setupAttributes use the child
     * views. init must precede setupAttributes so that the initial setText there already goes
     * through the watcher.
     */
    public InputInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
        init();
        setupAttributes(attrs);
    }

    public InputInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        inflateLayout();
        init();
        setupAttributes(attrs);
    }

    /**
     * Rejects a whole inserted chunk unless every character is an ASCII digit, letter or space, so
     * pasting "ab-c" inserts nothing rather than "abc". An empty source that is not a String skips
     * the first check, fails the + in the regex and gets "", which is the same empty result.
     */
    private InputFilter filterLatin() {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("")) { // for backspace
                    return source;
                }
                if (source.toString().matches("[0-9a-zA-Z ]+")) {
                    return source;
                }
                return "";
            }
        };
        return filter;
    }

    /**
     * Same as filterLatin() but with unicodeAllowAdd placed inside the bracket class, so its
     * characters follow class syntax. With "đĐ" the class becomes [0-9a-zA-Z đĐ]. The pattern is
     * rebuilt on each call of filter.
     */
    private InputFilter filterLatin(String unicodeAllowAdd) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("")) { // for backspace
                    return source;
                }
                String latinRegex = "[0-9a-zA-Z %s]+";
                latinRegex = String.format(latinRegex, unicodeAllowAdd);
                if (source.toString().matches(latinRegex)) {
                    return source;
                }
                return "";
            }
        };
        return filter;
    }

    /**
     * Like filterLatin() without the space, so a chunk containing any space is dropped entirely.
     */
    private InputFilter filterLatinNoSpace() {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("")) { // for backspace
                    return source;
                }
                if (source.toString().matches("[0-9a-zA-Z]+")) {
                    return source;
                }
                return "";
            }
        };
        return filter;
    }

    /**
     * Accepts an inserted chunk only if the whole chunk matches regex, since String.matches
     * anchors both ends.
     */
    private InputFilter filterRegex(String regex) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("")) { // for backspace
                    return source;
                }

                if (source.toString().matches(regex)) {
                    return source;
                }
                return "";
            }
        };
        return filter;
    }

    private void inflateLayout() {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's root is added under this view and the returned
        // view is this, which the lookups below then search.
        View view = layoutInflater.inflate(R.layout.view_input_info,
                this, true);
        textInputLayout = (TextInputLayout) view.findViewById(R.id.textInputLayout);
        edtDescription = (EditText) view.findViewById(R.id.edtDescription);
        tvCountChar = (TextView) view.findViewById(R.id.tvCountChar);
        vMoreInfo = view.findViewById(R.id.vMoreInfo);
        ivClear = view.findViewById(R.id.ivClear);
        tvMoreInfo = (TextView) view.findViewById(R.id.tvMoreInfo);
        tvError = (TextView) view.findViewById(R.id.tvError);
        vLoading = view.findViewById(R.id.vLoading);
        imageState = (ImageView) view.findViewById(R.id.imageState);

        clearContainer = view.findViewById(R.id.clearContainer);
        // Clearing through setText fires the watcher, which also resets the error and state and
        // hides ivClear.
        clearContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    edtDescription.setText("");
                } catch (Exception e) {
                    // ignore exception
                }
            }
        });
    }

    private void init() {
        // Runs on every change, including programmatic setText calls and the clear button.
        edtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit drops a shown error and state icon, so validation results must be
                // applied after the text is set.
                setError("");
                setState(STATE_NORMAL);
                if (onTextChange != null) {
                    onTextChange.onTextChange(s.toString());
                }
                // Uses the raw length s.length(), so with forceASCII this counts the shown text,
                // not getValueInfo().
                tvCountChar.setText(s.length() + "/" + maxLengthInput);
                if (showClear && s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtDescription.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // v here is the inner EditText, not this layout, because the listener is attached
                // to the EditText.
                // Writes the text back through setValueInfo so the removeAccent form becomes the
                // shown text. This setText also fires the watcher, which resets the error and the
                // state.
                if (forceASCII) {
                    setValueInfo(getValueInfo());
                }
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
    }

    private void setupAttributes(AttributeSet attrs) {
        // The TypedArray is recycled in finally, so it is released even if a lookup throws.
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.InputInfo, 0, 0);
        try {
            String value = a.getString(R.styleable.InputInfo_valueInputInfo);
            String hint = a.getString(R.styleable.InputInfo_hintInputInfo);
            boolean showMoreInfo = a.getBoolean(R.styleable.InputInfo_showMoreInfo, false);
            showClear = a
                    .getBoolean(R.styleable.InputInfo_showClear, false);
            hideCountChat = a
                    .getBoolean(R.styleable.InputInfo_hideCountChar, false);
            // The default depends on showMoreInfo. With it true and no maxLengInfo the limit is
            // 160. With it false the limit is 0 and no length filter is set.
            maxLengthInput = a
                    .getInteger(R.styleable.InputInfo_maxLengInfo, showMoreInfo ? MAX_LENGTH_INPUT_DEFAULT : 0);

            if (maxLengthInput > 0) {
                setMaxLengthInput(maxLengthInput);
            }
            // A missing value attribute gives null here. The watcher then runs with the limit
            // already set above.
            edtDescription.setText(value);
            textInputLayout.setHint(hint);
            vMoreInfo.setVisibility(showMoreInfo ? VISIBLE : GONE);
            // Refreshes the label after setText so it reflects the final limit.
            tvCountChar.setText(edtDescription.getText().length() + "/" + maxLengthInput);
            // GONE here removes the label's space, while showCount hides it with INVISIBLE, which
            // keeps the space.
            tvCountChar.setVisibility(hideCountChat ? GONE : VISIBLE);
        } finally {
            a.recycle();
        }

    }

    public void clearMoreInfo() {
        // INVISIBLE keeps the row's space. setMoreInfo makes the row visible again.
        vMoreInfo.setVisibility(INVISIBLE);
    }

    public EditText getEditText() {
        return edtDescription;
    }

    @InputState
    public int getState() {
        return currentState;
    }

    /**
     * With forceASCII this returns the removeAccent form even while the field still shows accents,
     * until a focus change rewrites the text.
     */
    public String getValueInfo() {
        if (forceASCII) {
            return VNCharacterUtils.removeAccent(edtDescription.getText().toString());
        }
        return edtDescription.getText().toString();
    }

    public void setEnableView(boolean enable) {
        edtDescription.setEnabled(enable);
        // Hides the clear tap area while disabled, so the text cannot be cleared through it.
        clearContainer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setError(String messageError) {
        // Null or empty hides the error view, and any other message shows it. The watcher calls
        // this with "" on each edit.
        tvError.setVisibility(TextUtils.isEmpty(messageError) ? GONE : VISIBLE);
        tvError.setText(messageError);
    }

    public void setFilterLatin() {
        // Passes the existing filters and the new one to ArrayUtils.merge and installs its result.
        edtDescription.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        InputFilter[] merge = ArrayUtils.merge(edtDescription.getFilters(), new InputFilter[]{filterLatin()});
        edtDescription.setFilters(merge);
    }

    public void setFilterLatin(String unicodeAllowAdd) {
        edtDescription.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // A null or empty argument becomes "", giving the same class as filterLatin(). Passing
        // null straight to format would put the letters of "null" into the class.
        InputFilter[] merge = ArrayUtils.merge(edtDescription.getFilters(), new InputFilter[]{filterLatin(unicodeAllowAdd == null || unicodeAllowAdd.equals("") ? "" : unicodeAllowAdd)});
        edtDescription.setFilters(merge);
    }

    @Deprecated
    public void setFilterLatinAndMaxLength() {
        // Uses the current maxLengthInput. When it is 0 or less, only the Latin filter is added.
        // The count label is not refreshed here.
        edtDescription.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        InputFilter length = new InputFilter.LengthFilter(maxLengthInput);
        InputFilter[] filers = maxLengthInput > 0 ? new InputFilter[]{length, filterLatin()} : new InputFilter[]{filterLatin()};
        InputFilter[] merge = ArrayUtils.merge(edtDescription.getFilters(), filers);
        edtDescription.setFilters(merge);
    }

    public void setFilterLatinAndMaxLength(int maxLength) {
        // Updates the limit and label, then adds a LengthFilter plus filterLatin(). Unlike
        // setFilterLatin, the input type here has no NO_SUGGESTIONS flag.
        this.maxLengthInput = maxLength;
        tvCountChar.setText(edtDescription.getText().length() + "/" + maxLength);
        edtDescription.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        InputFilter length = new InputFilter.LengthFilter(maxLength);
        InputFilter[] filers = new InputFilter[]{length, filterLatin()};
        InputFilter[] merge = ArrayUtils.merge(edtDescription.getFilters(), filers);
        edtDescription.setFilters(merge);
    }

    public void setFilterLatinNoSpace() {
        edtDescription.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        InputFilter[] merge = ArrayUtils.merge(edtDescription.getFilters(), new InputFilter[]{filterLatinNoSpace()});
        edtDescription.setFilters(merge);
    }

    public void setFilterNumber() {
        // Changes only the input type. No filter is added and the limit is unchanged.
        edtDescription.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setFilterNumberAndMaxLength(int maxLength) {
        this.maxLengthInput = maxLength;
        tvCountChar.setText(edtDescription.getText().length() + "/" + maxLength);
        edtDescription.setInputType(InputType.TYPE_CLASS_NUMBER);
        // filterLatin() accepts digits, so with the number keyboard, any inserted chunk holding
        // characters other than digits, letters and spaces is still dropped.
        InputFilter[] filers = new InputFilter[]{new InputFilter.LengthFilter(maxLength), filterLatin()};
        InputFilter[] merge = ArrayUtils.merge(edtDescription.getFilters(), filers);
        edtDescription.setFilters(merge);
    }

    public void setForceASCII(boolean forceASCII) {
        // Does not convert text already in the field. That happens on the next setValueInfo or
        // focus change.
        this.forceASCII = forceASCII;
    }

    public void setHint(String hint) {
        textInputLayout.setHint(hint);
    }

    public void setMaxLengh(int max) {
        // Replaces every existing filter, including Latin or caps filters added earlier, and
        // leaves maxLengthInput and the count label unchanged.
        InputFilter length = new InputFilter.LengthFilter(max);
        edtDescription.setFilters(new InputFilter[]{length});
    }

    public void setMaxLengthInput(int maxLengthInput) {
        this.maxLengthInput = maxLengthInput;
        // The label counts getValueInfo(), which with forceASCII is the removeAccent form.
        tvCountChar.setText(getValueInfo().length() + "/" + maxLengthInput);
        InputFilter length = new InputFilter.LengthFilter(maxLengthInput);
        InputFilter[] merge = ArrayUtils.merge(edtDescription.getFilters(), new InputFilter[]{length});
        edtDescription.setFilters(merge);
    }

    public void setMaxLines(int maxLines) {
        edtDescription.setMaxLines(maxLines);
    }

    public void setMoreInfo(String info) {
        setMoreInfo(info, false);
    }

    /**
     * showCountChar false hides the count with INVISIBLE, so setMoreInfo(info) always hides it.
     */
    public void setMoreInfo(String info, boolean showCountChar) {
        tvMoreInfo.setText(info);
        vMoreInfo.setVisibility(VISIBLE);
        showCount(showCountChar);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        edtDescription.setOnEditorActionListener(onEditorActionListener);
    }

    /**
     * Holds the caller's listener. It is invoked from the EditText's focus listener set in init.
     */
    OnFocusChangeListener onFocusChangeListener;

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        this.onFocusChangeListener = l;
    }

    public void setOnTextChange(OnTextChange onTextChange) {
        this.onTextChange = onTextChange;
    }

    public void setSelectionEnd() {
        edtDescription.setSelection(edtDescription.getText().length());
    }

    public void setState(@InputState int state) {
        // Returns early when the state is unchanged, so repeating a state does no view work.
        if (this.currentState == state) {
            return;
        }
        this.currentState = state;
        if (state == STATE_LOADING) {
            vLoading.setVisibility(VISIBLE);
            imageState.setVisibility(GONE);
        } else if (state == STATE_VALID) {
            imageState.setImageResource(R.drawable.ic_input_valid);
            vLoading.setVisibility(GONE);
            imageState.setVisibility(VISIBLE);
        } else if (state == STATE_ERROR) {
            imageState.setImageResource(R.drawable.ic_input_warning);
            vLoading.setVisibility(GONE);
            imageState.setVisibility(VISIBLE);
        } else {
            // STATE_NORMAL, and any value outside the four constants, hides both indicators.
            vLoading.setVisibility(GONE);
            imageState.setVisibility(GONE);
        }
    }

    public void setTextAllCap() {
        edtDescription.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // AllCaps converts typed letters to upper case rather than rejecting them.
        InputFilter[] merge = ArrayUtils.merge(edtDescription.getFilters(), new InputFilter[]{new InputFilter.AllCaps()});
        edtDescription.setFilters(merge);
    }

    public void setValueInfo(String value) {
        // Null and empty values skip removeAccent and go straight to setText, which also fires the
        // watcher.
        if (this.forceASCII && !TextUtils.isEmpty(value)) {
            value = VNCharacterUtils.removeAccent(value);
        }
        edtDescription.setText(value);
    }

    public void showCount(boolean isShow) {
        // INVISIBLE, unlike GONE in setupAttributes, keeps the label's space in the layout.
        tvCountChar.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_NORMAL, STATE_LOADING, STATE_VALID, STATE_ERROR})
    public @interface InputState {

    }

    /**
     * Called from the watcher on each change with the shown text, before the count label updates.
     */
    public interface OnTextChange {
        void onTextChange(String text);
    }

}
