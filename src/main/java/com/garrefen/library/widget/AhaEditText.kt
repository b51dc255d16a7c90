/*
 * A composite text input: a RelativeLayout that inflates a layout holding an inner edit field, a
 * floating label, helper and error texts and leading and end icons, and forwards text, padding,
 * listeners and input settings to that inner field. The init block reads the styled attributes
 * into private fields, then installs a focus listener, a text watcher and the real click handler.
 * Those drive refreshState, updateLabelAnimation, updateClearIcon and updateButtonLabel, which
 * reread the shared fields on every run. Setting error animates the error text in or out, and
 * updateBackground picks the border from the enabled, error and focus state. In button mode the
 * inner field cannot take focus and touches stop at this layout, so only the outer click handler
 * reacts.
 */
package com.garrefen.library.widget

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.Filterable
import android.widget.ListAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.binding.LayoutAhaEditTextBinding
import com.garrefen.library.R
import androidx.appcompat.content.res.AppCompatResources
import app.util.AppUtil
import app.util.ViewUtils

class AhaEditText(
    ctx: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) :
    RelativeLayout(ctx, attributeSet, defStyleAttr) {

    constructor(ctx: Context, attributeSet: AttributeSet) : this(ctx, attributeSet, 0)

    /**
     * Without an AttributeSet the init block only clears the label and hides the end icon, so
     * every styled setting keeps its field default.
     */
    constructor(ctx: Context) : this(ctx, null, 0)

    /**
     * Holds the caller's listener; the handler installed through super.setOnClickListener in init
     * calls it before moving focus to the inner field.
     */
    private var clickListener: OnClickListener? = null
    /**
     * Invoked after the clear icon has emptied the text.
     */
    private var onClearTextClickListener: (() -> Unit)? = null

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * RelativeLayout; it is declared before init, so it already exists when init runs.
     */
    val binding = LayoutAhaEditTextBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * isValid reads this stored value, while the setter drives the animated display through
     * setErrorValue.
     */
    var error: String? = null
        set(value) {
            field = value
            setErrorValue(value)
        }
    /**
     * An empty hint means the label text is also used as the in-field hint (see updateHint).
     */
    private var hint = ""
    /**
     * Appended by setText and stripped by getText, so callers never see the suffix in text.
     */
    private var suffixText = ""
    private var label = ""
    private var required = false
    private var highLightEnabled = true
    private var keepErrorTextSpace = false
    private var showClearTextIcon = false
    private var isButton = false
    /**
     * Null only when built without attributes; updateBackground then falls back to the default
     * border drawables.
     */
    private var backgroundDisableRes: Int? = null
    private var backgroundNormalRes: Int? = null
    private var backgroundFocusRes: Int? = null
    private var backgroundErrorRes: Int? = null
    /**
     * Once set by setBackgroundResource, updateBackground returns at once and stops switching
     * state borders and text colors.
     */
    protected var backgroundRes: Int? = null
    private var labelColorAsErrorColor = false

    /**
     * The property's getter is renamed for the JVM because the public getText() function already
     * has that signature; the explicit setText below is renamed for the same reason.
     */
    var text: String
        @JvmName("text") get() = getText()
        set(text) = setText(text)

    /**
     * removeSuffix strips only a trailing match: with suffix " kg", field "5 kg" gives "5", while
     * "5" stays "5".
     */
    fun getText(): String = binding.editText.text.toString().removeSuffix(suffixText)

    @JvmName("setTextOrClear")
    fun setText(text: String?) {
        val s = text + suffixText
        // Null or empty input clears the field completely, so the suffix is never shown on its
        // own; otherwise "5" with suffix " kg" becomes "5 kg".
        if (text.isNullOrEmpty()) {
            binding.editText.setText("")
        } else {
            binding.editText.setText(s)
        }
        // Floats or hides the label, since the text-change watcher does not do this.
        updateLabelAnimation()
    }

    // Keeps a single decimal separator, rejects non-numeric multi-character input and shows dots as commas
    fun addDecimalSeparatorWatcher() {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {

                    // count > 0 means characters were inserted at start; deletions skip the
                    // checks.
                    if (count > 0) {

                        val prefix = when (start) {
                            0 -> null
                            else -> s?.subSequence(0, start)
                        }

                        val sub = s?.subSequence(start, start + count)

                        // Only a lone inserted "," or "." is removed, and only when the text
                        // before it already holds one; matches needs the whole inserted run to be
                        // a separator.
                        if (prefix != null && prefix.contains(separatorRegex)) {

                            if (sub != null && sub.matches(separatorRegex)) {

                                binding.editText.text!!.takeIf { it.isNotEmpty() }
                                    ?.replace(start, start + count, "")
                            }
                        }
                    }

                    // For pasted or multi-character input the whole text is parsed with commas as
                    // dots; when it is not a number the method returns and the text is left as
                    // typed.
                    if (count > 1) {
                        s.toString().replace(",", ".").toDoubleOrNull() ?: return
                    }

                } catch (e: Exception) {
                    // Any exception ends the callback silently, skipping the dot conversion below.
                    return
                }

                // Typing "." into "12" gives "12.", which is rewritten through the text property
                // to "12," with the suffix re-added; that nested change holds no dot, so the
                // watcher does not loop.
                if (count > 0 && s != null && s.contains(".")) {
                    text = s.toString().removeSuffix(suffixText).replace(".", ",")
                    setSelection(s.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * Padding goes to the inner field and the getters read it back; updateLabelAnimation and reset
     * later overwrite top and bottom while keeping left and right.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.editText.setPadding(left, top, right, bottom)
    }

    override fun getPaddingBottom(): Int {
        return binding.editText.paddingBottom
    }

    override fun getPaddingLeft(): Int {
        return binding.editText.paddingLeft
    }

    override fun getPaddingRight(): Int {
        return binding.editText.paddingRight
    }

    override fun getPaddingTop(): Int {
        return binding.editText.paddingTop
    }

    fun setSelection(pos: Int) {
        binding.editText.setSelection(pos)
    }

    fun setOnFocusChange(callBack: (hasFocus: Boolean) -> Unit) {
        // This replaces the focus listener set in init, so afterwards focus changes run the
        // callback and refreshState but no longer updateClearIcon.
        binding.editText.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            callBack(hasFocus)
            refreshState()
        }
    }


    fun setOnClearTextClickListener(callBack: () -> Unit) {
        this.onClearTextClickListener = callBack
    }


    fun addTextWatcher(textWatcher: TextWatcher) {
        binding.editText.addTextChangedListener(textWatcher)
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        binding.editText.removeTextChangedListener(textWatcher)
    }

    private var hintTextColors: ColorStateList? = null
    private var labelTextColors: ColorStateList? = null

    // In button mode touches are consumed here so the inner field never receives them
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // In normal mode any touch passing through moves focus to the inner field; returning false
        // still lets the children get the event.
        if (!isButton && !binding.editText.hasFocus()) {
            binding.editText.requestFocus()
        }

        return isButton
    }

    fun setHintTextColor(colorRes: Int) {
        // Stored because updateHint swaps between these colors and the label colors as focus
        // changes.
        hintTextColors = AppCompatResources.getColorStateList(context, colorRes)
        binding.editText.setHintTextColor(hintTextColors)
    }

    fun setTextSize(textSizePx: Int) {
        // The size is taken in pixels, not scaled units.
        binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
    }

    fun setTextColor(color: Int) {
        binding.editText.setTextColor(color)
    }

    fun setOnEditTextListener(listener: OnClickListener) {
        binding.editText.setOnClickListener(listener)
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        binding.editText.setOnEditorActionListener(onEditorActionListener)
    }

    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        binding.editText.onItemClickListener = onItemClickListener
    }

    /**
     * Only stored: the click handling set through super.setOnClickListener in init calls this
     * listener and then handles focus.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        this.clickListener = listener
    }

    override fun setBackgroundResource(resid: Int) {
        // Applied to the bordered container rather than this view, and it freezes updateBackground
        // from then on.
        backgroundRes = resid
        binding.layoutEditText.setBackgroundResource(resid)
    }

    private fun updateHelperTextVisibility() {
        // Helper text shows only when it is non-empty and no error is shown; otherwise it is
        // INVISIBLE with keepErrorTextSpace and GONE without it.
        binding.tvHelper.visibility = when {
            binding.tvHelper.text.isNotEmpty() -> if (binding.tvError.text.isEmpty()) View.VISIBLE else
                (if (keepErrorTextSpace) View.INVISIBLE else View.GONE)
            else -> {
                if (keepErrorTextSpace) View.INVISIBLE else View.GONE
            }
        }
    }

    private fun updateHint() {
        // With no separate hint, the label stands in as the hint only while the field is unfocused
        // and empty, because the floating label is hidden then; otherwise the hint is blank.
        if (hint.isEmpty()) {
            if (!binding.editText.hasFocus() && this.text.isEmpty()) {
                binding.editText.setHint(binding.tvLabel.text)
                binding.editText.setHintTextColor(labelTextColors)
            } else {
                binding.editText.setHint("")
            }
        } else {
            // With label "Name" and hint "Enter name", an unfocused field shows "Name" in label
            // colors and a focused one shows "Enter name" in hint colors.
            if (!binding.editText.hasFocus()) {
                binding.editText.setHint(if (binding.tvLabel.text.isNotEmpty()) binding.tvLabel.text else hint)
                binding.editText.setHintTextColor(labelTextColors)
            } else {
                binding.editText.setHint(hint)
                binding.editText.setHintTextColor(hintTextColors)
            }
        }
    }

    fun setHelperText(helperText: String) {
        binding.tvHelper.text = helperText
        updateHelperTextVisibility()
    }

    fun setHint(hint: String) {
        this.hint = hint
        updateHint()
    }

    fun setInputType(inputType: Int) {
        binding.editText.inputType = inputType
    }

    private fun renderLabel(label: String) {
        // The label is parsed as HTML when required, so markup in it is interpreted; a red
        // asterisk is appended.
        if (required) {
            binding.tvLabel.setText(Html.fromHtml(label + "<font color='#F5222D'>*</font>"))
        } else {
            binding.tvLabel.text = label
        }
        updateLabelAnimation()
    }

    fun setLabel(label: String) {
        this.label = label
        renderLabel(label)
    }

    fun setLabel(@StringRes labelRes: Int) {
        // Unlike the String overload, the resolved text is not stored in label, so
        // updateButtonLabel still renders the previously stored label.
        this.context?.getString(labelRes)?.let {
            renderLabel(it)
        }
    }

    private fun updateLeadingIcon(resId: Int) {
        // Zero or negative ids hide the icon; any other id is shown with a fixed gray tint.
        if (resId <= 0) {
            ViewUtils.gone(binding.imvLeadingIcon)
        } else {
            binding.imvLeadingIcon.setImageResource(resId)
            binding.imvLeadingIcon.imageTintList = ColorStateList.valueOf(
                context.resources.getColor(
                    R.color.gray_50_new, context.theme
                )
            )
            ViewUtils.visible(binding.imvLeadingIcon)
        }
    }

    private fun updateRightIcon(resId: Int) {
        if (resId <= 0) {
            ViewUtils.gone(binding.imvEndIcon)
        } else {
            binding.imvEndIcon.setImageResource(resId)
            ViewUtils.visible(binding.imvEndIcon)
        }
    }

    private fun setRightIconClickListener(listener: OnClickListener) {
        binding.imvEndIcon.setOnClickListener(listener)
    }

    private fun updateClearIcon() {

        // Only active when the clear-icon attribute is set; the end icon then shows the clear
        // drawable while text is non-empty and the field is focused, and hides otherwise.
        if (!showClearTextIcon) return

        if (this.text.isNotEmpty() && binding.editText.hasFocus()) {
            updateRightIcon(R.drawable.ic_clear_text_grey)
        } else {
            updateRightIcon(0)
        }
    }

    fun setRightIcon(resId: Int) {
        // The end icon is reserved for the clear action in that mode, so external icons and clicks
        // are ignored.
        if (showClearTextIcon) return
        updateRightIcon(resId)
    }

    fun setRightIconClick(onClickListener: OnClickListener) {
        if (showClearTextIcon) return
        // Adds a ripple foreground so the icon shows touch feedback once it becomes clickable.
        binding.imvEndIcon
            .foreground = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.custom_ripple, context.theme
        )
        setRightIconClickListener(onClickListener)
    }

    private fun updateButtonLabel() {
        // Only in button mode with a hint: an empty value shows the hint as the label, and once
        // text exists the stored label is shown instead.
        if (isButton && hint.isNotEmpty()) {
            if (this.text.isNotEmpty()) {
                renderLabel(label)
            } else {
                renderLabel(hint)
            }
        }
    }

    fun setMaxLines(lines: Int) {
        binding.editText.setMaxLines(lines)
        // One line or fewer turns on single-line mode with an end ellipsis; more lines switch to
        // multi-line, top-aligned text.
        if (lines <= 1) {
            binding.editText.setSingleLine(true)
            binding.editText.ellipsize = TextUtils.TruncateAt.END
        } else {
            binding.editText.setSingleLine(false)
            // Applied again because setSingleLine(false) resets the maximum line count.
            binding.editText.setMaxLines(lines)
            binding.editText.gravity = Gravity.TOP
        }
    }

    fun setLines(lines: Int) {
        binding.editText.setLines(lines)
        if (lines <= 1) {
            binding.editText.setSingleLine(true)
            binding.editText.ellipsize = TextUtils.TruncateAt.END
        } else {
            binding.editText.setSingleLine(false)
            binding.editText.setMaxLines(lines)
            binding.editText.gravity = Gravity.TOP
        }
    }

    private fun updateLabelAnimation() {
        // The label floats when it has text and the field is focused or holds text; floating uses
        // 2dp top and 8dp bottom padding, hidden uses 15dp on both.
        if (binding.tvLabel.text.isNotEmpty() && (binding.editText.hasFocus() || this.text.isNotEmpty())) {
            binding.editText.setPadding(
                binding.editText.paddingLeft,
                AppUtil.dpToPx(context, 2f).toInt(),
                binding.editText.paddingRight,
                AppUtil.dpToPx(context, 8f).toInt()
            )
            // isShown is also false while an ancestor is hidden or the view is unattached, so in
            // those cases this branch replays the show animation.
            if (binding.tvLabel.isShown) {
                updateHint()
            } else {
                // Kept invisible until the scale-down animation starts, so the label does not
                // flash at full size first.
                ViewUtils.invisible(binding.tvLabel)
                val display = AnimationUtils.loadAnimation(
                    context, R.anim.aha_edit_text_label_scale_down
                )
                display.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                    override fun onAnimationStart(animation: Animation?) {
                        updateHint()
                        ViewUtils.visible(binding.tvLabel)
                    }
                })
                display.isFillEnabled = false
                // Cancels any running label animation before the new one starts.
                binding.tvLabel.clearAnimation()
                binding.tvLabel.startAnimation(display)
            }
        } else {
            // Nothing to hide when the label is not visible, which also skips the padding reset.
            if (!binding.tvLabel.isShown) {
                return
            }
            val hide = AnimationUtils.loadAnimation(
                context, R.anim.aha_edit_text_label_scale_up
            )
            hide.setAnimationListener(object : Animation.AnimationListener {
                // Padding and hint change only when the hide animation ends, so the text does not
                // jump while the label is still moving.
                override fun onAnimationEnd(animation: Animation?) {
                    ViewUtils.gone(binding.tvLabel)
                    binding.editText.setPadding(
                        binding.editText.paddingLeft,
                        AppUtil.dpToPx(context, 15f).toInt(),
                        binding.editText.paddingRight,
                        AppUtil.dpToPx(context, 15f).toInt()
                    )
                    updateHint()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
            hide.isFillEnabled = false
            binding.tvLabel.clearAnimation()
            binding.tvLabel.startAnimation(hide)
        }
    }

    fun setEditable(editable: Boolean) {
        // The outer enabled state is set first because updateBackground reads isEnabled; unlike
        // setEnabled, the end icon keeps its state.
        super.setEnabled(editable)
        updateBackground()
        binding.editText.isEnabled = (editable)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateBackground()
        binding.editText.isEnabled = (enabled)
        binding.imvEndIcon.isEnabled = enabled
    }

    private fun refreshState() {
        // Helper visibility, border and label must follow every focus, error and enabled change,
        // so these three always run together.
        updateHelperTextVisibility()
        updateBackground()
        updateLabelAnimation()
    }

    private fun resetErrorText() {
        // Clearing the text matters, because updateBackground chooses the error border from
        // whether the error text is empty.
        binding.tvError.text = ""
        if (keepErrorTextSpace) {
            ViewUtils.invisible(binding.tvError)
        } else {
            ViewUtils.gone(binding.tvError)
        }
    }

    /**
     * True from the start of the show animation until the hide begins, so repeated errors swap the
     * text instead of replaying the animation.
     */
    private var errorShown = false

    private fun setErrorValue(b: CharSequence?) {
        if (b.isNullOrEmpty()) {
            // Nothing is visible to animate out, so any animation is cancelled and the state is
            // reset at once.
            if (!errorShown) {
                binding.tvError.clearAnimation()
                resetErrorText()
                refreshState()
                return
            }
            errorShown = false
            // The error text stays set during the exit animation, so the error border stays until
            // it ends.
            val hide = AnimationUtils.loadAnimation(context, R.anim.aha_edit_text_exit_up)
            hide.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    resetErrorText()
                    refreshState()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
            hide.isFillEnabled = false
            binding.tvError.clearAnimation()
            binding.tvError.startAnimation(hide)
            return
        }

        if (!errorShown) {
            errorShown = true
            val show = AnimationUtils.loadAnimation(context, R.anim.aha_edit_text_enter_down)
            show.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {

                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                    // Reads the error property at start time rather than b, so a value set while
                    // the animation was pending is the one shown.
                    binding.tvError.text = error
                    ViewUtils.visible(binding.tvError)
                    refreshState()
                }
            })
            show.isFillEnabled = false
            binding.tvError.clearAnimation()
            binding.tvError.startAnimation(show)
            return
        }
        // An error already on screen is replaced in place with no animation: "Required" then "Too
        // short" just swaps the text.
        binding.tvError.text = b
        refreshState()
    }


    fun setImeOptions(imeOptions: Int) {
        binding.editText.setImeOptions(imeOptions)
    }


    fun isValid(): Boolean {
        // Uses the stored error value and the text without its suffix; an empty field is never
        // valid.
        return this.error.isNullOrEmpty() && this.text.isNotEmpty()
    }

    fun reset() {
        // Hides the label at once without animation and restores the unfocused 15dp padding; the
        // text and the stored error value are kept.
        ViewUtils.gone(binding.tvLabel)
        clearFocus()
        resetErrorText()
        errorShown = false
        binding.editText.setPadding(
            binding.editText.paddingLeft,
            AppUtil.dpToPx(context, 15f).toInt(),
            binding.editText.paddingRight,
            AppUtil.dpToPx(context, 15f).toInt()
        )
        updateHint()
    }

    fun showDropDown() {
        binding.editText.showDropDown()
    }


    private fun updateBackground() {
        // Also skips the text color updates below once a fixed background has been set.
        if (backgroundRes != null) return

        // Each run sets the text color to gray_90, or gray_60 when disabled, replacing any color
        // given through setTextColor or the textColor attribute.
        binding.editText.setTextColor(context.resources.getColor(R.color.gray_90, context.theme))

        // Checked in order, so disabled beats error, and error beats focus: a focused field with
        // an error gets the error border.
        @DrawableRes val backgroundResId = when {
            !isEnabled -> {
                binding.tvLabel.setTextColor(labelTextColors)
                binding.editText.setTextColor(context.resources.getColor(R.color.gray_60, context.theme))
                backgroundDisableRes ?: R.drawable.edit_text_border_disabled
            }
            binding.tvError.text.isNotEmpty() -> {
                // The label takes the error color only when labelColorAsErrorColor is set.
                if (labelColorAsErrorColor) {
                    binding.tvLabel.setTextColor(binding.tvError.textColors)
                } else {
                    binding.tvLabel.setTextColor(labelTextColors)
                }
                backgroundErrorRes ?: R.drawable.edit_text_border_error
            }
            // Focus highlights the border only when isHighLightEnabled allows it; otherwise the
            // normal border is kept.
            binding.editText.hasFocus() && this.highLightEnabled -> {
                binding.tvLabel.setTextColor(labelTextColors)
                backgroundFocusRes ?: R.drawable.edit_text_border_focused
            }
            else -> {
                binding.tvLabel.setTextColor(labelTextColors)
                backgroundNormalRes ?: R.drawable.edit_text_border_normal
            }
        }

        binding.layoutEditText.setBackgroundResource(backgroundResId)
    }

    fun setMaxLength(length: Int) {
        // Replaces every existing input filter with this single length limit.
        binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    /**
     * Runs after the property initializers above it, so fields set here are not overwritten later;
     * a property with an initializer declared below this block would reset them.
     */
    init {
        if (attributeSet != null) {
            val mAttrs = context.obtainStyledAttributes(attributeSet, R.styleable.AhaEditText)
            // The custom hint attribute wins over android:hint; setHint runs before the label
            // exists, and the final updateHint corrects it.
            hint = mAttrs.getString(R.styleable.AhaEditText_hint)
                ?: mAttrs.getString(R.styleable.AhaEditText_android_hint) ?: ""
            setHint(hint)
            // Read before the initial text is applied so that setText appends it.
            suffixText = mAttrs.getString(R.styleable.AhaEditText_suffixText) ?: ""
            label = mAttrs.getString(R.styleable.AhaEditText_labelText) ?: ""
            // Read before setLabel so the required asterisk is rendered.
            required = mAttrs.getBoolean(R.styleable.AhaEditText_required, false)
            setLabel(label)
            val text = mAttrs.getString(R.styleable.AhaEditText_text)
                ?: mAttrs.getString(R.styleable.AhaEditText_android_text) ?: ""
            this.text = text
            highLightEnabled = mAttrs.getBoolean(R.styleable.AhaEditText_isHighLightEnabled, true)
            // android:lines takes priority, and the custom lines attribute is only its fallback;
            // zero means neither was given.
            val lines = mAttrs.getInteger(R.styleable.AhaEditText_android_lines,
                mAttrs.getInteger(R.styleable.AhaEditText_lines, 0))
            if (lines > 0) {
                setLines(lines)
            }
            val maxLength = mAttrs.getInteger(R.styleable.AhaEditText_android_maxLength, 0)
            if (maxLength > 0) {
                setMaxLength(maxLength)
            }
            // -1 marks an absent attribute, so the inner field keeps its own input type and IME
            // options.
            val inputType = mAttrs.getInteger(R.styleable.AhaEditText_android_inputType, -1)
            if (inputType >= 0) {
                setInputType(inputType)
            }
            val imeOptions = mAttrs.getInteger(R.styleable.AhaEditText_android_imeOptions, -1)
            if (imeOptions >= 0) {
                setImeOptions(imeOptions)
            }
            val minHeight = mAttrs.getDimensionPixelSize(
                R.styleable.AhaEditText_android_minHeight, -1)
            // An explicit minimum height top-aligns the content; otherwise it is centered
            // vertically.
            if (minHeight >= 0) {
                binding.layoutEditText.setMinimumHeight(minHeight)
                binding.layoutEditText.gravity = Gravity.TOP
            } else {
                binding.layoutEditText.gravity = Gravity.CENTER_VERTICAL
            }

            // Defaults to single line only when exactly one line was requested; the max line count
            // is applied again because setSingleLine(false) resets it.
            val singleLine = mAttrs.getBoolean(R.styleable.AhaEditText_android_singleLine, lines == 1)
            binding.editText.setSingleLine(singleLine)
            if (!singleLine && lines > 1) {
                binding.editText.setMaxLines(lines)
            }
            // The default of 14sp is converted to pixels to match setTextSize's pixel unit.
            setTextSize(mAttrs.getDimensionPixelSize(
                R.styleable.AhaEditText_android_textSize, AppUtil.spToPx(context, 14f).toInt()))
            val helperText: String = mAttrs.getString(R.styleable.AhaEditText_helperText) ?: ""
            setHelperText(helperText)
            // Read after setHelperText, so the final refreshState recomputes helper visibility
            // with this value.
            keepErrorTextSpace = mAttrs.getBoolean(R.styleable.AhaEditText_keepErrorTextSpace, false)
            showClearTextIcon = mAttrs.getBoolean(R.styleable.AhaEditText_showClearTextIcon, false)

            if (showClearTextIcon) {
                updateRightIcon(0)
                // Clearing goes through the text property, so the watcher runs updateClearIcon and
                // hides the icon again.
                setRightIconClickListener(OnClickListener {
                    this.text = ""
                    onClearTextClickListener?.invoke()
                })
            }

            val rightIconResId: Int =
                mAttrs.getResourceId(R.styleable.AhaEditText_rightIcon, 0)
            if (rightIconResId > 0) {
                // Both calls are ignored when the clear icon is enabled, because setRightIcon
                // returns early.
                setRightIcon(rightIconResId)
            } else {
                setRightIcon(0)
            }
            val leadingIconResId =
                mAttrs.getResourceId(R.styleable.AhaEditText_leadingIcon, 0)

            updateLeadingIcon(leadingIconResId)

            // These defaults mean views built from XML never reach the null fallbacks in
            // updateBackground.
            backgroundDisableRes = mAttrs.getResourceId(R.styleable.AhaEditText_backgroundDisable,
                R.drawable.edit_text_border_disabled)
            backgroundNormalRes = mAttrs.getResourceId(R.styleable.AhaEditText_backgroundNormal,
                R.drawable.edit_text_border_normal)
            backgroundFocusRes = mAttrs.getResourceId(R.styleable.AhaEditText_backgroundFocus,
                R.drawable.edit_text_border_focused)
            backgroundErrorRes = mAttrs.getResourceId(R.styleable.AhaEditText_backgroundError,
                R.drawable.edit_text_border_error)
            isButton = mAttrs.getBoolean(R.styleable.AhaEditText_isButton, false)
            // Read after the label and text were applied, so updateButtonLabel is called here
            // directly; the ripple goes on the whole view because touches stop at this layout.
            if (isButton) {
                ViewUtils.gone(binding.tvLabel)
                binding.editText.isFocusable = false
                binding.editText.isFocusableInTouchMode = false
                binding.editText.setOnKeyListener(null)
                binding.editText.isLongClickable = false
                binding.editText.setTextIsSelectable(false)

                updateButtonLabel()
                foreground = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.custom_ripple, context.theme
                )
            }
            setTextColor(
                mAttrs.getColor(R.styleable.AhaEditText_android_textColor,
                    context.resources.getColor(R.color.neutral_black, context.theme))
            )
            mAttrs.getColorStateList(R.styleable.AhaEditText_helperTextColor)?.let {
                binding.tvHelper.setTextColor(it)
            }
            mAttrs.getColorStateList(R.styleable.AhaEditText_errorTextColor)?.let {
                binding.tvError.setTextColor(it)
            }
            mAttrs.getColorStateList(R.styleable.AhaEditText_hintTextColor)?.let {
                hintTextColors = it
                binding.editText.setHintTextColor(it)
            }
            // Label colors fall back to the hint colors, and after this block to the label view's
            // own colors.
            labelTextColors = mAttrs.getColorStateList(R.styleable.AhaEditText_labelTextColor)
                ?: hintTextColors
            labelTextColors?.let {
                binding.tvLabel.setTextColor(it)
            }

            labelColorAsErrorColor = mAttrs.getBoolean(
                R.styleable.AhaEditText_labelColorAsErrorColor, false)

            val cursorColorId =
                mAttrs.getResourceId(
                    R.styleable.AhaEditText_android_textCursorDrawable, 0)

            // setTextCursorDrawable(int) exists only from API 29, so older devices keep the
            // default cursor.
            if (cursorColorId != 0 && Build.VERSION.SDK_INT >= 29) {
                binding.editText.setTextCursorDrawable(cursorColorId)
            }

            // Recycling releases the TypedArray, so no attribute can be read after this.
            mAttrs.recycle()
        } else {
            setLabel("")
            setRightIcon(0)
        }
        if (labelTextColors == null) {
            labelTextColors = binding.tvLabel.textColors
        }
        if (hintTextColors == null) {
            // Used when neither the hintTextColor attribute nor setHintTextColor supplied colors.
            hintTextColors =
                AppCompatResources.getColorStateList(context, R.color.neutral_ink300)
        }
        // Focus changes restyle the border, helper and label and toggle the clear icon.
        binding.editText.setOnFocusChangeListener { _, _ ->
            refreshState()
            updateLabelAnimation()
            updateClearIcon()
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // After each edit the clear icon and the button-mode label follow the new text.
            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
                updateButtonLabel()
            }
        })
        // Installs the real handler on the superclass, because the overridden setOnClickListener
        // only stores the caller's listener.
        super.setOnClickListener {
            clickListener?.onClick(it)
            if (!isButton) {
                if (!binding.editText.hasFocus()) {
                    binding.editText.requestFocus()
                }
            }
        }
        // Final pass so hint, border and label reflect all attributes read above.
        updateHint()
        refreshState()
    }

    fun <T> setAdapter(adapter: T) where T : ListAdapter, T : Filterable {
        binding.editText.setAdapter(adapter)
    }

    companion object {
        /**
         * Matches exactly one comma or dot and is built once on first use.
         */
        private val separatorRegex by lazy { "[,.]".toRegex() }
    }

}
