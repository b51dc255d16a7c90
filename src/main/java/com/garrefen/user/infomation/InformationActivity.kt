/*
 * Builds an app information screen in Compose: a classic navigation bar above two grouped lists of
 * tappable rows, where each row opens either a help screen or an in-app web page. onCreate sets
 * BuildMainUI as the content. BuildMainUI stacks the bar, a header, InformationView (pricing and
 * FAQ), a second header and AboutGarrefenView (terms, support and about). Each row's click calls
 * one private open* method, which builds an explicit Intent with SINGLE_TOP, starts the target
 * activity and then logs an "Information" analytics event for that button. Only the pricing row
 * picks its address at run time, through getLocalizedRatesUrl; the other web rows use fixed
 * addresses.
 */
package com.garrefen.user.infomation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import app.analytics.AnalyticsManager
import app.config3.AppConfig
import app.ui2.AhaColors
import app.ui2.ShimmerTheme
import com.garrefen.library.BaseActivity
import com.garrefen.library.widget_v1.AhaNavigationBar
import com.garrefen.user.R
import com.garrefen.user.help.HelpActivity
import com.garrefen.userprofile.R.drawable.ic_arrow_right
import com.garrefen.userwidget.AppTheme
import com.garrefen.usercore.UserWebViewActivity

/**
 * Holds no state of its own, so every row handler only reads resources and AppConfig at tap time
 * and can run any number of times.
 */
class InformationActivity : BaseActivity() {

    /**
     * Opens HelpActivity with an empty extras bundle, so the help screen gets no parameters from
     * here.
     */
    private fun openHelp() {
        val intent = Intent(this, HelpActivity::class.java).apply {
            putExtras(
                bundleOf(
                )
            )
            // If the target activity is already at the top of the task, it receives this intent
            // through onNewIntent instead of a second instance being created.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
        // startActivity only queues the launch and returns, so the event is logged while the new
        // screen is still opening.
        AnalyticsManager.trackEvent("Information","help_btn",null)
    }

    /**
     * The title extra uses the same terms_conditions string as the row label, so the web page
     * heading matches the row the user tapped.
     */
    private fun openPolicy() {
        val intent = Intent(this, UserWebViewActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "extra_url" to "https://delivery.example/pages/policy",
                    "extra_title" to getString(R.string.terms_conditions)
                )
            )
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
        AnalyticsManager.trackEvent("Information","policy_btn",null)
    }

    /**
     * Unlike the policy and about pages, no extra_title is passed here; only the address chosen
     * for the current language is passed.
     */
    private fun openRates() {
        val intent = Intent(this, UserWebViewActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "extra_url" to getLocalizedRatesUrl()
                )
            )
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
        AnalyticsManager.trackEvent("Information","rates_btn",null)
    }

    //langua_tag
    private fun getLocalizedRatesUrl(): String {
        // langua_tag is a string resource, so its value follows the resource set Android picks for
        // the device locale. Exactly "vi_VN" selects ratesUrlVi, and any other value, including an
        // empty one, falls back to ratesUrlEn. Both addresses are read from
        // AppConfig.getInstance() on each call rather than cached here.
        val currentLang = this.getString(R.string.langua_tag)
        return when (currentLang) {
            "vi_VN" -> AppConfig.getInstance().ratesUrlVi
            else -> AppConfig.getInstance().ratesUrlEn
        }
    }

    /**
     * The title comes from about_us, the same string the row shows.
     */
    private fun openAboutUs() {
        val intent = Intent(this, UserWebViewActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "extra_title" to getString(R.string.about_us),
                    "extra_url" to "https://delivery.example/pages/about-us"
                )
            )
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
        AnalyticsManager.trackEvent("Information","about_us_btn",null)
    }

    /**
     * Like the pricing page, the FAQ page gets only an address and no title extra.
     */
    private fun openFaq() {
        val intent = Intent(this, UserWebViewActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "extra_url" to "https://www.delivery.example/faq"
                )
            )
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
        AnalyticsManager.trackEvent("Information","fqa_btn",null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BuildMainUI is composed inside AppTheme, so every child here is drawn under that theme.
        setContent {
            AppTheme {
                BuildMainUI()
            }
        }
    }

    /**
     * Second list, with three rows for terms, support and about, separated by indented dividers on
     * the surface colour. This sets them apart from the background-coloured screen behind them.
     */
    @Composable
    fun AboutGarrefenView(
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AhaColors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // clickable comes before padding in the chain, so the touch and ripple area covers the
            // padded margins around the text, not only the text itself.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { openPolicy() }
                    .padding(
                        start = 16.dp,
                        end = 8.dp,
                        top = 12.dp,
                        bottom = 12.dp
                    )
            ) {
                // weight(1f) gives the text all the width the icon leaves free, which pushes the
                // arrow to the right edge. CenterVertically overrides the Row's Top alignment for
                // this child only.
                Text(
                    text = getString(R.string.terms_conditions),
                    style = ShimmerTheme.titleSmall,
                    modifier = Modifier
                        .weight(1f)
                        .align(alignment = Alignment.CenterVertically)
                )

                // The arrow only marks the row as tappable; the click is handled by the Row, so
                // taps on the icon trigger the same action.
                Icon(
                    imageVector = ImageVector.vectorResource(id = ic_arrow_right),
                    contentDescription = "",
                    tint = AhaColors.icon,
                    modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                );
            }


            // A 16dp start indent matches the rows' start padding, so the line begins under the
            // text. Using the background colour makes it read as a thin gap between surface rows.
            Divider(color = AhaColors.background, startIndent = 16.dp)

            // This is the only row that opens a native screen, HelpActivity, instead of the web
            // view.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { openHelp() }
                    .padding(
                        start = 16.dp,
                        end = 8.dp,
                        top = 12.dp,
                        bottom = 12.dp
                    )
            ) {
                Text(
                    text = getString(R.string.contact_support),
                    style = ShimmerTheme.titleSmall,
                    modifier = Modifier
                        .weight(1f)
                        .align(alignment = Alignment.CenterVertically)
                )

                Icon(
                    imageVector = ImageVector.vectorResource(id = ic_arrow_right),
                    contentDescription = "",
                    tint = AhaColors.icon,
                    modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                );
            }

            // Same divider as above, placed between the support and about rows.
            Divider(color = AhaColors.background, startIndent = 16.dp)

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { openAboutUs() }
                    .padding(
                        start = 16.dp,
                        end = 8.dp,
                        top = 12.dp,
                        bottom = 12.dp
                    )
            ) {
                Text(
                    text = getString(R.string.about_us),
                    style = ShimmerTheme.titleSmall,
                    modifier = Modifier
                        .weight(1f)
                        .align(alignment = Alignment.CenterVertically)
                )

                Icon(
                    imageVector = ImageVector.vectorResource(id = ic_arrow_right),
                    contentDescription = "",
                    tint = AhaColors.icon,
                    modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                );
            }

        }
    }

    /**
     * Screen root. Children appear from top to bottom in the order they are listed here.
     */
    @Composable
    fun BuildMainUI() {
        Column(
            modifier = Modifier
                .background(AhaColors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The navigation bar is a classic View embedded with AndroidView. Its factory runs
            // when the view is first created, so the title, icon and back listener are set once
            // and not on every recomposition.
            AndroidView(modifier = Modifier.fillMaxWidth(), factory = { ctx ->
                AhaNavigationBar(ctx).apply {
                    setBackButtonIcon(R.drawable.ic_arrow_back_new)
                    setTitle(getString(R.string.app_info))
                    setOnBackButtonClickListener {
                        // Closing this activity returns to whatever screen launched it.
                        finish()
                    }
                }
            })
            // copy overrides only the colour of the buttonSmall style and keeps its other
            // properties, so both section headers share one look.
            Text(
                text = getString(R.string.general_info),
                style = ShimmerTheme.buttonSmall.copy(color = AhaColors.textPrimary),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )

            // Pricing and FAQ come before the terms, support and about list.
            InformationView()

            Text(
                text = getString(R.string.garrefen),
                style = ShimmerTheme.buttonSmall.copy(color = AhaColors.textPrimary),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )

            AboutGarrefenView()

            // With weight(1f), the spacer takes the column's remaining height, so the background
            // colour continues below the last list instead of leaving the rest of the screen
            // unfilled.
            Spacer(
                modifier = Modifier
                    .background(color = AhaColors.background)
                    .weight(1f)
            )
        }
    }

    /**
     * This section holds the pricing and FAQ rows, built the same way as AboutGarrefenView.
     */
    @Composable
    fun InformationView(
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AhaColors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The only row whose destination address depends on the language, through openRates.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { openRates() }
                    .padding(
                        start = 16.dp,
                        end = 8.dp,
                        top = 12.dp,
                        bottom = 12.dp
                    )
            ) {
                Text(
                    text = getString(R.string.pricing),
                    style = ShimmerTheme.titleSmall,
                    modifier = Modifier
                        .weight(1f)
                        .align(alignment = Alignment.CenterVertically)
                )

                Icon(
                    imageVector = ImageVector.vectorResource(id = ic_arrow_right),
                    contentDescription = "",
                    tint = AhaColors.icon,
                    modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                );
            }

            // There is a single divider because this list has only two rows.
            Divider(color = AhaColors.background, startIndent = 16.dp)

            // Opens the FAQ web page with a fixed address.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { openFaq() }
                    .padding(
                        start = 16.dp,
                        end = 8.dp,
                        top = 12.dp,
                        bottom = 12.dp
                    )
            ) {
                Text(
                    text = getString(R.string.faq),
                    style = ShimmerTheme.titleSmall,
                    modifier = Modifier
                        .weight(1f)
                        .align(alignment = Alignment.CenterVertically)
                )

                Icon(
                    imageVector = ImageVector.vectorResource(id = ic_arrow_right),
                    contentDescription = "",
                    tint = AhaColors.icon,
                    modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                );
            }

        }
    }

}
