/*
 * Shows a Compose feedback form. The user picks one survey category from a three-column grid, can
 * then pick child labels for it, writes a comment and submits. All form state is read from
 * InAppSurveyViewModel flows and changed only through its methods, so the screen redraws from
 * view-model state instead of holding its own copy. LiveData observers set up in onCreate drive
 * the loading indicator, error messages and the finish-with-toast after a submit. A tappable
 * "help" word in the note text opens either a web help page or FragmentActivity, depending on a
 * remote flag.
 */
package com.garrefen.user.apprating

import app.analytics.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import coil.compose.rememberAsyncImagePainter
import com.garrefen.user.App
import com.garrefen.user.FragmentActivity
import com.garrefen.user.R
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.usercore.model.ChildLabel
import com.garrefen.usercore.model.InAppSurvey
import aha.textfield.AhaButton
import aha.textfield.ChipVerticalGrid
import aha.textfield.VerticalGrid
import aha.textfield.navigationBar
import aha.textfield.AhaTextFieldValue
import app.config3.AppConfig
import org.json.JSONObject
import app.client.util.RemoteConfigHelper
import app.home.InAppSurveyViewModel
import app.ui2.AhaColors
import app.ui2.ShimmerTheme
import app.util.DisplayUtils
import app.util.ErrorMessages
import app.util.ToastHelper

class ShareFeedbackActivity : ShareFeedbackActivityBase() {

    /**
     * Created through viewModels(), so the view model stays in place across configuration changes,
     * and the surveys, selection and comment survive a rotation while the activity is alive.
     */
    private val viewModel: InAppSurveyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including recreation after a configuration change, so the screen
        // event can be logged more than once per visit.
        AnalyticsManager.logScreenEvent("Feedback", AnalyticsManager.DataType.BasicGroup)
        setContent { buildMainUI() }

        // Called after setContent has started collecting surveysFlow, so whatever the load emits
        // recomposes the grid. This also runs again on each recreation.
        viewModel.loadSurveys()
        observeViewModel()
    }

    /**
     * observe(this) ties each observer to the activity lifecycle, so callbacks only arrive while
     * the activity is active and stop once it is destroyed.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }
        // The message from the view model is passed to the helper together with the generic
        // something_went_wrong resource as a fallback.
        viewModel.errorState.observe(this) { errorMessage ->
            ErrorMessages.resolveErrorMessage(this, errorMessage, R.string.something_went_wrong)
        }
        // The emitted value is ignored. Any emission counts as a completed submit, shows the toast
        // and closes the screen.
        viewModel.submitted.observe(this) {
            ToastHelper.show(this, R.string.rating_completed)
            finish()
        }
    }

    /**
     * Each collectAsState reads one view-model flow, so an emission on any of them recomposes this
     * whole tree.
     */
    @Composable
    fun buildMainUI() {
        val surveys by viewModel.surveysFlow.collectAsState()
        val selectedCodes by viewModel.selectedCodesFlow.collectAsState()
        val isValid by viewModel.validFlow.collectAsState()
        val comment by viewModel.commentFlow.collectAsState()
        val selectedSurvey by viewModel.selectedSurveyFlow.collectAsState()
        val padding = 16
        val spacing = 16
        // The reserved width is 16*2 + 16*2 = 64dp. It matches the grid's 8dp start and end
        // padding plus 8dp on both sides of each of the three tiles.
        val spaces = padding * 2 + spacing * 2
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // The tile width is found by integer division. On a 360dp-wide screen, (360 - 64) / 3 =
        // 296 / 3 = 98dp, with the remainder dropped.
        val dp25 = (screenWidthDp - spaces) / 3
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        Column(modifier = Modifier.fillMaxSize()) {
            navigationBar(
                title = stringResource(R.string.share_feedback),
                tonalElevation = 1.dp,
                onNavIconClick = { finish() }
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                // Title
                Text(
                    stringResource(R.string.share_feedback_detail),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 24.dp),
                    style = ShimmerTheme.titleMedium,
                )
                noteText()

                // The column count here must match the divisor 3 used for dp25, or tiles would
                // overflow or leave gaps.
                VerticalGrid(columns = 3, modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp)) {
                    surveys.forEachIndexed { index, survey ->
                        parentItem(survey, dp25) {
                            // The grid position is passed as the survey index. The keyboard is
                            // hidden and focus cleared so the comment field does not keep focus
                            // when the category changes.
                            viewModel.selectSurvey(index)
                            keyboardController?.hide()
                            focusManager.clearFocus(true)
                        }
                    }
                }

                // Children and comment are shown only once a parent item is selected
                if (surveys.any { it.isSelected.value }) {
                    // Children
                    selectedSurvey.childLabels?.takeIf { it.isNotEmpty() }?.let {
                        // This heading and chip grid appear only when the selected survey has a
                        // non-empty childLabels list.
                        Text(
                            stringResource(R.string.what_is_your_problem),
                            modifier = Modifier.padding(16.dp),
                            style = ShimmerTheme.titleMedium,
                        )

                        ChipVerticalGrid(
                            spacing = 4.dp,
                            modifier = Modifier.padding(start = 12.dp, end = 12.dp)
                        ) {
                            // The toggle works by position in childLabels, but the highlight comes
                            // from whether selectedCodes contains the child's code. The two must
                            // refer to the same list for a tap to highlight the chip that was
                            // tapped.
                            selectedSurvey.childLabels?.forEachIndexed { index, child ->
                                childLabelItem(child, selectedCodes.contains(child.code)) {
                                    viewModel.toggleChildLabel(index)
                                }
                            }
                        }
                    }

                    // Comment
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 20.dp)
                    ) {

                        // When the selected survey has no child labels, the label gets a trailing
                        // " *". Surveys with children show the plain label.
                        val hasChildren = selectedSurvey.childLabels?.isNotEmpty() == true
                        val detailText =
                            if (hasChildren) stringResource(R.string.tell_us_in_detail)
                            else stringResource(R.string.tell_us_in_detail) + " *"

                        // For comment length validation
                        val commentHelper = stringResource(R.string.maximum_250_character)
                        // This only marks the field as in error. 250 characters passes and 251
                        // does not, but input is not truncated; whether submit is allowed depends
                        // on validFlow.
                        val commentError = comment.length > 250

                        // A local TextFieldValue keeps the cursor and selection between
                        // keystrokes. Typing updates it and the view model together, so the two
                        // texts normally match.
                        var commentValue by remember { mutableStateOf(TextFieldValue(comment)) }
                        // If the view model's comment changes from elsewhere, the local value is
                        // rebuilt from it. The cursor then goes to the end, for example position 5
                        // for "hello".
                        if (commentValue.text != comment) commentValue = TextFieldValue(comment, TextRange(comment.length))
                        AhaTextFieldValue(
                            value = commentValue,
                            onValueChange = { newComment ->
                                commentValue = newComment
                                viewModel.setComment(newComment.text)
                            },
                            height = 100.dp,
                            label = detailText,
                            isError = commentError,
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                            maxLines = 7,
                            supportingText = commentHelper
                        )
                    }
                }
            }

            // Submit
            AhaButton(
                text = stringResource(R.string.submit_form),
                enabled = isValid,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                onClick = {
                    viewModel.submitRating()
                    val body = viewModel.buildRatingBody()
                    val detailJson = JSONObject().apply {
                        // The analytics payload comes from buildRatingBody after submitRating has
                        // been called. The "comment" key is left out when the comment is null or
                        // empty.
                        put("rating_labels", body.ratingLabels)
                        if (!body.comment.isNullOrEmpty()) put("comment", body.comment)
                    }
                    AnalyticsManager.logEventWithGroup(
                        "Feedback", "sent", bundleOf(
                            "feed_back_type" to body.parentLabel,
                            "feed_back_detail" to detailJson.toString()
                        )
                    )
                }
            )

        }
    }

    /**
     * Draws one child label as a pill-shaped chip. When unselected, the border uses the background
     * colour and so cannot be seen. indication = null removes the press ripple, and the remembered
     * interaction source is kept per chip.
     */
    @Composable
    fun childLabelItem(
        item: ChildLabel,
        selected: Boolean,
        onClick: () -> Unit,
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .padding(4.dp)
                .background(
                    color = if (selected) AhaColors.selectedBackground else AhaColors.background,
                    shape = RoundedCornerShape(30.dp)
                )
                .border(
                    width = 1.dp,
                    color = if (selected) AhaColors.selectedBorder else AhaColors.background,
                    shape = RoundedCornerShape(30.dp)
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick() }
                ),
            contentAlignment = Alignment.Center
        ) {
            // A missing name or name value renders as empty text rather than failing.
            Text(
                item.name?.value.orEmpty(),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                style = ShimmerTheme.titleSmall
            )
        }
    }

    /**
     * Render localized: "<light part> <HELP>" with "HELP" highlighted & tappable.
     */
    @Composable
    fun noteText() {
        // The localized "help" string is used as the annotation tag. onClick looks it up again
        // with the same resource, so the tags match in every locale.
        val helpAnnotation = getString(R.string.help)

        // Build styled text: normal part + highlighted HELP
        val full = buildAnnotatedString {
            withStyle(
                style = ShimmerTheme.overline.copy(
                    fontSize = 12.sp,
                )
            ) {
                // The trailing space sits inside the light style and separates the note from the
                // highlighted word.
                append(getString(R.string.share_feedback_note))
                append(" ")
            }

            // Highlighted segment to be tappable
            pushStringAnnotation(tag = helpAnnotation, annotation = getString(R.string.help))
            // The highlighted word is appended after pushStringAnnotation, so the annotation
            // covers exactly its characters.
            withStyle(
                style = ShimmerTheme.overline.copy(
                    color = AhaColors.selectedBorder,
                    fontSize = 12.sp,
                )
            ) {
                append(getString(R.string.help)) // supports localization
            }
            // pop() ends the annotation so that nothing appended later would be tappable.
            pop()
        }

        // onClick receives the character offset of the tap. Only offsets inside the highlighted
        // word return an annotation, so tapping the note text does nothing.
        ClickableText(
            text = full,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 4.dp),
            onClick = { offset ->
                full.getStringAnnotations(tag = getString(R.string.help), start = offset, end = offset)
                    .firstOrNull()
                    ?.let {
                        openHelpCenter()
                    }
            }
        )
    }

    /**
     * Draws one category tile: an icon box dp25 wide and 0.7 × dp25 tall (98dp gives 68.6dp), with
     * the name below. heightIn keeps the column at least dp25 tall even when the name is short.
     * Selection is read from item.isSelected during composition, so a change there recomposes the
     * tile.
     */
    @Composable
    fun parentItem(
        item: InAppSurvey,
        dp25: Int,
        onClick: () -> Unit,
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .padding(8.dp)
                .width(dp25.dp)
                .heightIn(min = dp25.dp)
        ) {
            Box(
                modifier = Modifier
                    .size(dp25.dp, (dp25 * 0.7).dp)
                    .background(
                        color = if (item.isSelected.value)
                            AhaColors.selectedBackground
                        else
                            AhaColors.unselectedBackground,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = if (item.isSelected.value)
                            AhaColors.selectedBorder
                        else
                            AhaColors.border,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onClick() }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The icon loads asynchronously from iconUrl. ContentScale.Inside shrinks a large
                // icon to fit the box but never enlarges a small one.
                Image(
                    painter = rememberAsyncImagePainter(item.iconUrl),
                    contentDescription = "",
                    contentScale = ContentScale.Inside
                )
            }

            // The name is limited to the tile width, so long names wrap rather than widening the
            // grid cell.
            Text(
                item.name?.value.orEmpty(),
                modifier = Modifier
                    .width(dp25.dp)
                    .padding(top = 2.dp),
                style = ShimmerTheme.caption
            )
        }
    }

    /**
     * Opens help from the highlighted word in noteText. The path depends on a remote config
     * boolean.
     */
    private fun openHelpCenter() {
        if (RemoteConfigHelper.getBooleanFlag("user_help_center_url")) {
            // The help center URL template is filled in order with the user id, the token and the
            // language code, so its placeholders must expect those three values in that order.
            val url = String.format(
                AppConfig.getInstance().getHelpCenterUrl(),
                App.getInstance().currentUserId(),
                App.getInstance().getToken(),
                DisplayUtils.getLanguageCode()
            )
            val link = Intent(this, UserWebViewActivity::class.java).apply {
                putExtras(bundleOf(
                    "extra_title" to getString(R.string.title_menu_help),
                    "extra_url" to url,
                    "extra_is_dialog" to false
                ))
                // SINGLE_TOP reuses the web view activity if it is already on top, instead of
                // stacking a second copy.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            startActivity(link)
        } else {
            // When the remote flag is off, help opens through FragmentActivity.start with the
            // value 3 instead of the web view.
            FragmentActivity.start(this, 3)
        }
    }
}
