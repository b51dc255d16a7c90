/*
 * Builds a showcase screen that hosts a set of custom widgets and wires each one to a handler, and
 * most of those handlers only write a tagged line through Logger. onCreate inflates the view
 * binding, makes it the content view, then attaches listeners, and every handler method is reached
 * only through those listeners. Sixteen buttons each open an AhaPopUp dialog. The show methods
 * differ only in which optional arguments they pass to AhaPopUp.create: orientation, image,
 * isCancelable, and whether title, description and positiveTitle are given. Two other handlers
 * leave this screen by starting another activity.
 */
package com.garrefen.library

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import aha.textfield.Orientation
import app.binding.ActivityComponentsBinding
import app.util.Logger
import com.garrefen.library.widget_v1.showcaseactivity.EditTextActivity
import com.garrefen.library.widgetv1.compose.ComponentScreen
import widget.AhaPopUp

/**
 * Extends BaseActivity, so super.onCreate runs that base setup before any binding work here.
 * supportFragmentManager, used by every show method, comes from the superclass chain, since this
 * class declares none.
 */
class ComponentsActivity : BaseActivity() {

    /**
     * Assigned once in onCreate. Because it is lateinit, a read before that assignment throws
     * UninitializedPropertyAccessException rather than yielding null, so every binding access
     * depends on onCreate having run.
     */
    private lateinit var binding: ActivityComponentsBinding

    /**
     * Takes the clicked view only to match the click-listener lambda shape and does not use it.
     * The log tag names the widget the entry comes from.
     */
    private fun onTextLinkClicked(view: View) {
        Logger.log("ahaTextLink", "aha text link text clicked")
    }

    /**
     * Wired through the alert's setOnButtonTextClickListener, not a plain click listener, so it
     * fires on whatever event that widget reports for its button text.
     */
    private fun onAlertButtonClicked(view: View) {
        Logger.log("ahaAlert", "aha alert button text clicked")
    }

    /**
     * Opened by ahaPopUp2, because button numbering is shifted by one from the method names.
     * Passes horizontal orientation and the close image, leaves isCancelable at the factory
     * default, gives both buttons the same literal label, and each callback only logs which side
     * was pressed.
     */
    private fun showPopUpOne(view: View) {
        val dialog = AhaPopUp.create(
            title = getString(R.string.components_pop_up_title),
            description = getString(R.string.components_pop_up_description),
            negativeTitle = "Đặt lại",
            positiveTitle = "Đặt lại",
            orientation = Orientation.Horizontal,
            imageResId = R.drawable.ic_close_pop_up,
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        // Each tap builds and shows its own new instance. Nothing here keeps a reference to the
        // dialog or checks whether one is already showing.
        dialog.show(supportFragmentManager)
    }

    /**
     * Same as showPopUpOne without orientation and image, so both are left to whatever
     * AhaPopUp.create defaults to. Opened by ahaPopUp3.
     */
    private fun showPopUpTwo(view: View) {
        val dialog = AhaPopUp.create(
            title = getString(R.string.components_pop_up_title),
            description = getString(R.string.components_pop_up_description),
            negativeTitle = "Đặt lại",
            positiveTitle = "Đặt lại",
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        dialog.show(supportFragmentManager)
    }

    /**
     * Horizontal orientation with no image and default cancelability. Opened by ahaPopUp4.
     */
    private fun showPopUpThree(view: View) {
        val dialog = AhaPopUp.create(
            title = getString(R.string.components_pop_up_title),
            description = getString(R.string.components_pop_up_description),
            negativeTitle = "Đặt lại",
            positiveTitle = "Đặt lại",
            orientation = Orientation.Horizontal,
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        dialog.show(supportFragmentManager)
    }

    /**
     * Differs from showPopUpSixteen only by passing isCancelable = false. Orientation is left at
     * its default. Opened by ahaPopUp5.
     */
    private fun showPopUpFour(view: View) {
        val dialog = AhaPopUp.create(
            title = getString(R.string.components_pop_up_title),
            description = getString(R.string.components_pop_up_description),
            negativeTitle = "Đặt lại",
            positiveTitle = "Đặt lại",
            imageResId = R.drawable.ic_close_pop_up,
            isCancelable = false,
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        dialog.show(supportFragmentManager)
    }

    /**
     * Sets all three options used anywhere in this class: horizontal orientation, the close image
     * and isCancelable = false. Opened by ahaPopUp6.
     */
    private fun showPopUpFive(view: View) {
        val dialog = AhaPopUp.create(
            title = getString(R.string.components_pop_up_title),
            description = getString(R.string.components_pop_up_description),
            negativeTitle = "Đặt lại",
            positiveTitle = "Đặt lại",
            orientation = Orientation.Horizontal,
            imageResId = R.drawable.ic_close_pop_up,
            isCancelable = false,
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        dialog.show(supportFragmentManager)
    }

    /**
     * Passes only isCancelable = false beyond the texts, with no image or orientation. Opened by
     * ahaPopUp7.
     */
    private fun showPopUpSix(view: View) {
        val dialog = AhaPopUp.create(
            title = getString(R.string.components_pop_up_title),
            description = getString(R.string.components_pop_up_description),
            negativeTitle = "Đặt lại",
            positiveTitle = "Đặt lại",
            isCancelable = false,
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        dialog.show(supportFragmentManager)
    }

    /**
     * Horizontal orientation plus isCancelable = false, with no image. Opened by ahaPopUp8.
     */
    private fun showPopUpSeven(view: View) {
        val dialog = AhaPopUp.create(
            title = getString(R.string.components_pop_up_title),
            description = getString(R.string.components_pop_up_description),
            negativeTitle = "Đặt lại",
            positiveTitle = "Đặt lại",
            orientation = Orientation.Horizontal,
            isCancelable = false,
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        dialog.show(supportFragmentManager)
    }

    /**
     * Omits positiveTitle yet still supplies onPositiveButtonClick, and passes the close image.
     * Opened by ahaPopUp9.
     */
    private fun showPopUpEight(view: View) {
        val dialog = AhaPopUp.create(
            title = getString(R.string.components_pop_up_title),
            description = getString(R.string.components_pop_up_description),
            negativeTitle = "Đặt lại",
            imageResId = R.drawable.ic_close_pop_up,
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        dialog.show(supportFragmentManager)
    }

    /**
     * As showPopUpEight with isCancelable = false added. Opened by ahaPopUp10.
     */
    private fun showPopUpNine(view: View) {
        val dialog = AhaPopUp.create(
            title = getString(R.string.components_pop_up_title),
            description = getString(R.string.components_pop_up_description),
            negativeTitle = "Đặt lại",
            imageResId = R.drawable.ic_close_pop_up,
            isCancelable = false,
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        dialog.show(supportFragmentManager)
    }

    /**
     * Title, description and negative label only, with every option at its default. Opened by
     * ahaPopUp11.
     */
    private fun showPopUpTen(view: View) {
        val dialog = AhaPopUp.create(
            title = getString(R.string.components_pop_up_title),
            description = getString(R.string.components_pop_up_description),
            negativeTitle = "Đặt lại",
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        dialog.show(supportFragmentManager)
    }

    /**
     * Logs, unchanged, whatever String the pill header's change listener supplies. Only
     * ahaPillHeader is wired here, not the leading-icon header.
     */
    private fun onPillChanged(it: String) {
        Logger.log("ahaPillHeader", it)
    }

    /**
     * As showPopUpTen with isCancelable = false. Opened by ahaPopUp12.
     */
    private fun showPopUpEleven(view: View) {
        val dialog = AhaPopUp.create(
            title = getString(R.string.components_pop_up_title),
            description = getString(R.string.components_pop_up_description),
            negativeTitle = "Đặt lại",
            isCancelable = false,
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        dialog.show(supportFragmentManager)
    }

    /**
     * Title with both labels and no description. Opened by ahaPopUp13.
     */
    private fun showPopUpTwelve(view: View) {
        val dialog = AhaPopUp.create(
            title = getString(R.string.components_pop_up_title),
            negativeTitle = "Đặt lại",
            positiveTitle = "Đặt lại",
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        dialog.show(supportFragmentManager)
    }

    /**
     * Title and negative label only, the smallest set that still has a title. Opened by
     * ahaPopUp14.
     */
    private fun showPopUpThirteen(view: View) {
        val dialog = AhaPopUp.create(
            title = getString(R.string.components_pop_up_title),
            negativeTitle = "Đặt lại",
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        dialog.show(supportFragmentManager)
    }

    /**
     * No title: description with both labels. Opened by ahaPopUp15.
     */
    private fun showPopUpFourteen(view: View) {
        val dialog = AhaPopUp.create(
            description = getString(R.string.components_pop_up_description),
            negativeTitle = "Đặt lại",
            positiveTitle = "Đặt lại",
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        dialog.show(supportFragmentManager)
    }

    /**
     * Description and negative label only. Opened by ahaPopUp16, the last button.
     */
    private fun showPopUpFifteen(view: View) {
        val dialog = AhaPopUp.create(
            description = getString(R.string.components_pop_up_description),
            negativeTitle = "Đặt lại",
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        dialog.show(supportFragmentManager)
    }

    /**
     * Starts ComponentScreen as an activity through an explicit Intent. startActivity throws
     * ActivityNotFoundException if that class is not declared in the manifest. Reached from
     * btnOpenComponentComposeScreen.
     */
    private fun openComponentScreen(view: View) {
        val intent = Intent(this, ComponentScreen::class.java)
        startActivity(intent)
    }

    /**
     * Reached by clicking ahaEditText, whose click opens a separate screen instead of editing in
     * place here.
     */
    private fun openEditTextScreen(view: View) {
        val intent = Intent(this, EditTextActivity::class.java)
        startActivity(intent)
    }

    /**
     * The stepper's Int is turned into text because Logger.log is always called with strings. For
     * example, a value of 3 logs "3" under the ahaStepper tag.
     */
    private fun onStepperChanged(value: Int) {
        Logger.log("ahaStepper", value.toString())
    }

    /**
     * Routes the navigation bar's back icon into the same onBackPressed path as the system back
     * key, so whatever back handling this activity and its superclasses define applies to it too.
     */
    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    /**
     * Only logs. The first action's icon color is set separately in onCreate.
     */
    private fun onFirstActionClicked(view: View) {
        Logger.log("ahaNavigationBar", "first action")
    }

    /**
     * Only logs. Unlike the first action, no icon color is set for this one in onCreate.
     */
    private fun onSecondActionClicked(view: View) {
        Logger.log("ahaNavigationBar", "second action")
    }

    /**
     * Declared last but opened by the first button, ahaPopUp1. Passes title, description, both
     * labels and the close image, with orientation and isCancelable left at their defaults.
     */
    private fun showPopUpSixteen(view: View) {
        val dialog = AhaPopUp.create(
            title = getString(R.string.components_pop_up_title),
            description = getString(R.string.components_pop_up_description),
            negativeTitle = "Đặt lại",
            positiveTitle = "Đặt lại",
            imageResId = R.drawable.ic_close_pop_up,
            onNegativeButtonClick = {
                Logger.log("ahaPopUp", "negative button click")
            },
            onPositiveButtonClick = {
                Logger.log("ahaPopUp", "positive button click")
            }
        )

        dialog.show(supportFragmentManager)
    }

    /**
     * The order matters. super.onCreate runs first, then inflate and setContentView, because the
     * findViewById calls below search only the content view set here, and binding must be assigned
     * before any of its widgets are touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComponentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ahaTextLink.setOnClickListener {
            onTextLinkClicked(it)
        }

        binding.ahaAlert.setOnButtonTextClickListener {
            onAlertButtonClicked(it)
        }

        // Both pill headers get the same four labels in the same order. Each arrayOf call builds a
        // separate array, so the headers do not share one instance.
        binding.ahaPillHeader.setUpPillHeaderItem(
            arrayOf(
                "Open", "Confirm", "Completed", "Cancel"
            )
        )
        binding.ahaPillHeaderIncludeLeadingIcon.setUpPillHeaderItem(
            arrayOf(
                "Open", "Confirm", "Completed", "Cancel"
            )
        )

        binding.ahaPillHeader.setOnPillChangeListener {
            onPillChanged(it)
        }

        binding.ahaEditText.setOnClickListener {
            openEditTextScreen(it)
        }

        binding.ahaStepper.setOnStepperChangeListener {
            onStepperChanged(it)
        }

        // apply makes the navigation bar the receiver, so the calls inside are its own methods.
        // setFirstActionIconColor is given a color resource id, not a resolved color value.
        binding.ahaNavigationBar.apply {
            setFirstActionIconColor(R.color.primary_60)

            setOnBackButtonClickListener {
                onBackButtonClicked(it)
            }

            setOnFirstActionButtonClickListener {
                onFirstActionClicked(it)
            }

            setOnSecondActionButtonClickListener {
                onSecondActionClicked(it)
            }
        }

        // These sixteen buttons are looked up by id rather than through binding. Each id must
        // exist in the layout set above, otherwise the lookup yields no view and the listener call
        // below fails.
        val ahaPopUp1 = findViewById<Button>(R.id.ahaPopUp1)
        val ahaPopUp2 = findViewById<Button>(R.id.ahaPopUp2)
        val ahaPopUp3 = findViewById<Button>(R.id.ahaPopUp3)
        val ahaPopUp4 = findViewById<Button>(R.id.ahaPopUp4)
        val ahaPopUp5 = findViewById<Button>(R.id.ahaPopUp5)
        val ahaPopUp6 = findViewById<Button>(R.id.ahaPopUp6)
        val ahaPopUp7 = findViewById<Button>(R.id.ahaPopUp7)
        val ahaPopUp8 = findViewById<Button>(R.id.ahaPopUp8)
        val ahaPopUp9 = findViewById<Button>(R.id.ahaPopUp9)
        val ahaPopUp10 = findViewById<Button>(R.id.ahaPopUp10)
        val ahaPopUp11 = findViewById<Button>(R.id.ahaPopUp11)
        val ahaPopUp12 = findViewById<Button>(R.id.ahaPopUp12)
        val ahaPopUp13 = findViewById<Button>(R.id.ahaPopUp13)
        val ahaPopUp14 = findViewById<Button>(R.id.ahaPopUp14)
        val ahaPopUp15 = findViewById<Button>(R.id.ahaPopUp15)
        val ahaPopUp16 = findViewById<Button>(R.id.ahaPopUp16)

        // The mapping is shifted. ahaPopUp1 opens showPopUpSixteen, and ahaPopUpN for N from 2 to
        // 16 opens the method numbered N-1; for example, ahaPopUp5 opens showPopUpFour and
        // ahaPopUp16 opens showPopUpFifteen.
        ahaPopUp1.setOnClickListener {  showPopUpSixteen(it) }
        ahaPopUp2.setOnClickListener { showPopUpOne(it) }
        ahaPopUp3.setOnClickListener { showPopUpTwo(it) }
        ahaPopUp4.setOnClickListener { showPopUpThree(it) }
        ahaPopUp5.setOnClickListener { showPopUpFour(it) }
        ahaPopUp6.setOnClickListener { showPopUpFive(it) }
        ahaPopUp7.setOnClickListener { showPopUpSix(it) }
        ahaPopUp8.setOnClickListener { showPopUpSeven(it) }
        ahaPopUp9.setOnClickListener { showPopUpEight(it) }
        ahaPopUp10.setOnClickListener { showPopUpNine(it) }
        ahaPopUp11.setOnClickListener { showPopUpTen(it) }
        ahaPopUp12.setOnClickListener { showPopUpEleven(it) }
        ahaPopUp13.setOnClickListener { showPopUpTwelve(it) }
        ahaPopUp14.setOnClickListener { showPopUpThirteen(it) }
        ahaPopUp15.setOnClickListener { showPopUpFourteen(it) }
        ahaPopUp16.setOnClickListener { showPopUpFifteen(it) }
        // The only listener set after the popup buttons, and the one entry point to
        // openComponentScreen.
        binding.btnOpenComponentComposeScreen.setOnClickListener { openComponentScreen(it) }
    }
}
