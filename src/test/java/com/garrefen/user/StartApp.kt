package com.garrefen.user

import android.content.Intent
import android.net.Uri
import backend.StandInServer
import ekycbank.EKycBank
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program under Robolectric the way the launcher does: Robolectric creates App (the
 * manifest's application) after the backend stand-in is up, so the app talks to it; then the
 * launcher activity, or the activity/intent given by system properties, is started (the bank eKYC
 * stand-in is up too, for com.zentatix.ekyc.android.EKycActivity), the activities
 * it starts are followed, and the visible text of the screen is printed and a screenshot written
 * to target/screenshots/.
 *
 *     mvn test -Dtest=StartApp [-Dstart.activity=.balance.UserBalanceActivity]
 *         [-Dstart.uri=garrefen://news] [-Dstart.action=android.intent.action.VIEW]
 *         [-Dstart.extras=order_id=42,pay_now:b=true,count:i=3]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandInServer.start()
            EKycBank.start() // the bank's, for the eKYC SDK's EKycActivity
        }
    }

    @Test
    fun start() {
        val intent = intentFromProperties()
        val controller = Screen.launch(intent, follow = 3)
        val activity = controller.get()
        val name = System.getProperty("start.name") ?: activity.javaClass.simpleName
        println("== ${activity.javaClass.name} (backend ${StandInServer.url})")
        Screen.texts(activity).forEach { println("  $it") }
        println("== screenshot ${Screen.screenshot(activity, name).absolutePath}")
        assertTrue(activity.window.decorView.isShown || activity.isFinishing)
    }

    private fun intentFromProperties(): Intent {
        val activity = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
        val uri = System.getProperty("start.uri")?.takeIf { it.isNotBlank() }
        val action = System.getProperty("start.action")?.takeIf { it.isNotBlank() }
        val intent = when {
            uri != null -> Intent(action ?: Intent.ACTION_VIEW, Uri.parse(uri))
            action != null -> Intent(action)
            activity == null -> Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.garrefen.user")
            else -> Intent()
        }
        if (activity != null) {
            val cls = if (activity.startsWith(".")) "com.garrefen.user$activity" else activity
            intent.setClassName("com.garrefen.user", cls)
        }
        System.getProperty("start.extras")?.split(',')?.filter { it.contains('=') }?.forEach { pair ->
            val (key, value) = pair.split('=', limit = 2)
            when (key.substringAfter(':', "")) {
                "b" -> intent.putExtra(key.substringBefore(':'), value.toBoolean())
                "i" -> intent.putExtra(key.substringBefore(':'), value.toInt())
                "l" -> intent.putExtra(key.substringBefore(':'), value.toLong())
                "d" -> intent.putExtra(key.substringBefore(':'), value.toDouble())
                else -> intent.putExtra(key, value)
            }
        }
        return intent
    }
}
