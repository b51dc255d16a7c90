package com.garrefen.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import kotlin.coroutines.ContinuationInterceptor

/**
 * Test helper: starts activities the way the OS does (an activity, or whatever the intent resolves
 * to through the manifest), follows the activities they start, and reads what the screen shows.
 */
object Screen {

    /** Starts [intent] and then each activity it starts in turn, as the OS would; returns the last. */
    fun launch(intent: Intent, follow: Int = 3): ActivityController<out Activity> {
        var controller = start(intent)
        repeat(follow) {
            val next = shadowOf(controller.get()).nextStartedActivity ?: return controller
            controller = start(next)
        }
        return controller
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): ActivityController<out Activity> {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)
            ?.activityInfo?.let { android.content.ComponentName(it.packageName, it.name) }
            ?: error("no activity of the app handles $intent")
        intent.component = component
        // as on a device, only an activity the manifest declares starts (NameNotFoundException otherwise)
        app.packageManager.getActivityInfo(component, 0)
        // the OS creates the manifest's content providers as the process starts, Robolectric only when one is
        // first asked for: Picasso's hands Picasso.get() the app's context
        app.contentResolver.acquireContentProviderClient("${app.packageName}.com.squareup.picasso")?.close()
        // animations off, as on a test device: Compose stops its endless animations after one frame
        android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        wakeCompose()
        val cls = Class.forName(component.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        idle()
        return controller
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Robolectric drops the main looper's messages and the Choreographer's callbacks as each test ends, but Compose's
     * AndroidUiDispatcher.Main is kept from test to test: a test that ended while it had posted its dispatch leaves it counting
     * that dispatch as pending, so it posts no other, and no later screen recomposes or collects its data (it stays
     * as first drawn). Posting its callback again runs what it holds and lets it post anew.
     */
    fun wakeCompose() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        Handler(Looper.getMainLooper()).post(callback as Runnable)
        dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }

    /**
     * From now on, each activity intent started, parcelled as the OS parcels it when it is sent: Robolectric keeps
     * the sender's extras, which the sender may change once it has sent them.
     */
    fun recordSent(): List<Intent> {
        val sent = java.util.concurrent.CopyOnWriteArrayList<Intent>()
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().addMonitor(object : android.app.Instrumentation.ActivityMonitor() {
            override fun onStartActivity(intent: Intent): android.app.Instrumentation.ActivityResult? {
                val parcel = android.os.Parcel.obtain().apply { intent.writeToParcel(this, 0); setDataPosition(0) }
                sent += Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle(); it.setExtrasClassLoader(javaClass.classLoader) }
                return null
            }
        })
        return sent
    }

    /**
     * One frame, as a device would draw it: the clock moves on by a frame (the window's pending layout runs) and
     * each Compose view measures and lays out what changed. Robolectric's window draws no frames, and Compose
     * does that pass when it draws: without it a lazy list composes no rows and a view Compose hosts
     * (AndroidView) is not measured again.
     */
    fun frame(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        roots(activity).forEach(::layoutCompose)
        idle()
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layoutCompose(v: View) {
        if (v is RootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layoutCompose(v.getChildAt(i))
    }

    /** The texts of the views that are shown (text views and Compose text), top window last. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        roots(activity).forEach { collect(it, out) }
        return out
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        when (v) {
            is RootForTest -> walk(v.semanticsOwner.unmergedRootSemanticsNode, out)
            is TextView -> v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let(out::add)
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    private fun walk(n: SemanticsNode, out: MutableList<String>) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        n.children.forEach { walk(it, out) }
    }

    /** Taps the shown view or Compose element that reads [text] (or its nearest clickable parent); false if none. */
    fun click(activity: Activity, text: String): Boolean {
        for (root in roots(activity)) if (click(root, text)) { idle(); return true }
        return false
    }

    private fun click(v: View, text: String): Boolean {
        if (!v.isShown) return false
        if (v is RootForTest && click(v.semanticsOwner.unmergedRootSemanticsNode, text, null)) return true
        if (v is TextView && v.text?.toString()?.trim() == text) {
            var target: View? = v
            while (target != null && !target.isClickable) target = target.parent as? View
            return (target ?: v).performClick()
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) if (click(v.getChildAt(i), text)) return true
        return false
    }

    private fun click(n: SemanticsNode, text: String, clickable: SemanticsNode?): Boolean {
        val here = if (n.config.getOrNull(SemanticsActions.OnClick) != null) n else clickable
        if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && here != null)
            return here.config[SemanticsActions.OnClick].action?.invoke() ?: false
        return n.children.any { click(it, text, here) }
    }

    /** Types [text] into the first shown Compose text field (the one labelled [label], if given); false if none. */
    fun type(activity: Activity, text: String, label: String? = null): Boolean {
        fun labelled(n: SemanticsNode): Boolean = label == null ||
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || n.children.any(::labelled)
        fun field(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null && labelled(it) } ?: n.children.firstNotNullOfOrNull(::field)
        val node = roots(activity).firstNotNullOfOrNull { root ->
            allViews(root).filterIsInstance<RootForTest>().firstNotNullOfOrNull { field(it.semanticsOwner.unmergedRootSemanticsNode) }
        } ?: return false
        node.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
        idle()
        return true
    }

    /** [v] and what it holds, down through each group that is shown. */
    fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup && v.isShown) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /** The activity's window and any window shown over it (dialogs, sheets). */
    fun roots(activity: Activity): List<View> {
        val views = try {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            val field = global.getDeclaredField("mViews").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            (field.get(instance) as List<View>).toList()
        } catch (e: Exception) {
            emptyList()
        }
        val decor = activity.window.decorView
        return listOf(decor) + views.filter { it !== decor && it.isShown && it.context.let { c -> c === activity || unwrap(c) === activity } }
    }

    private fun unwrap(c: android.content.Context): android.content.Context? {
        var ctx: android.content.Context? = c
        while (ctx is android.content.ContextWrapper) {
            if (ctx is Activity) return ctx
            ctx = ctx.baseContext
        }
        return ctx
    }

    /** Draws the activity's window and the windows over it into target/screenshots/[name].png. */
    fun screenshot(activity: Activity, name: String): File {
        val roots = roots(activity)
        val decor = roots.first()
        val w = decor.width.takeIf { it > 0 } ?: 1080
        val h = decor.height.takeIf { it > 0 } ?: 1920
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        decor.draw(canvas)
        for (v in roots.drop(1)) {
            val at = IntArray(2).also { v.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            v.draw(canvas)
            canvas.restore()
        }
        val out = File("target/screenshots/$name.png").apply { parentFile?.mkdirs() }
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
