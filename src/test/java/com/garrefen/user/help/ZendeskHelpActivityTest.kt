package com.garrefen.user.help

import android.content.Intent
import android.widget.EditText
import android.widget.Spinner
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.R
import com.garrefen.user.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The help centre's contact form sends a ticket to the backend and shows that it was created. */
@RunWith(RobolectricTestRunner::class)
class ZendeskHelpActivityTest {

    companion object {
        @org.junit.BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private fun tickets() = synchronized(StandInServer.store) { StandInServer.store.tickets.toList() }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun contactUsSendsATicketAndShowsTheCreatedNotice() {
        Session.signIn("0905700001")
        val before = tickets().size
        val intent = Intent(RuntimeEnvironment.getApplication(), ZendeskHelpActivity::class.java).putExtra("order_tag", 4)
        val activity = Robolectric.buildActivity(ZendeskHelpActivity::class.java, intent).setup().get()
        val submit = activity.findViewById<android.view.View>(R.id.submit)
        assertTrue(submit.isEnabled)

        // Fewer than 12 characters are refused on the screen: nothing is sent.
        activity.findViewById<EditText>(R.id.content).setText("Too short")
        submit.performClick()
        assertEquals(before, tickets().size)

        activity.findViewById<EditText>(R.id.content).setText("The app logged me out twice today")
        submit.performClick()
        DataLayerTest.idleWhile { activity.supportFragmentManager.findFragmentByTag("TicketCreatedDialogFragment") == null }
        val ticket = tickets().last()
        assertEquals("User: OTHERS", ticket["subject"])
        assertEquals("The app logged me out twice today", ticket["description"])
        assertTrue(activity.supportFragmentManager.findFragmentByTag("TicketCreatedDialogFragment") != null)
    }

    @Test
    fun theAccountFormListsItsIssuesInWordsAndSendsTheOneChosen() {
        Session.signIn("0905700002")
        // as the help screen's Account row opens it
        val intent = Intent(RuntimeEnvironment.getApplication(), ZendeskHelpActivity::class.java).putExtra("order_tag", 3)
        val activity = Robolectric.buildActivity(ZendeskHelpActivity::class.java, intent).setup().get()
        val issues = activity.findViewById<Spinner>(R.id.spinner)
        assertEquals(listOf("My balance is wrong", "My top-up did not arrive", "My withdrawal did not arrive"), (1 until issues.count).map { issues.getItemAtPosition(it) })
        issues.setSelection(2, true)
        activity.findViewById<EditText>(R.id.content).setText("My top-up of 100,000 is not in my balance")
        activity.findViewById<android.view.View>(R.id.submit).performClick()
        DataLayerTest.idleWhile { activity.supportFragmentManager.findFragmentByTag("TicketCreatedDialogFragment") == null }
        assertEquals("User: My top-up did not arrive", tickets().last()["subject"])
    }
}
