package com.garrefen.userprebooking.draft

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userprebooking.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 21 on its screen: the drafts screen, under App, lists the user's saved drafts and order forms from the backend (stand-in). */
@RunWith(RobolectricTestRunner::class)
class DraftOrderScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun theSavedDraftsAndFormsAreListed() {
        val app = Session.signIn("0908000221")
        val userId = Session.account("0908000221").id
        // What the draft and form screens saved earlier (draft-order/create, order-form/create).
        synchronized(StandInServer.store) {
            StandInServer.store.drafts["D-221"] = linkedMapOf("_id" to "D-221", "user_id" to userId, "create_time" to System.currentTimeMillis(),
                "status" to "DRAFT", "type" to "SAVED_DRAFT", "draft_order_note" to "Weekly")
            StandInServer.store.forms["F-221"] = linkedMapOf("_id" to "F-221", "user_id" to userId, "name" to "Shop", "address" to "1 Le Loi")
        }
        val screen = Screen.start(Intent(app, DraftOrderActivity::class.java)).get() as DraftOrderActivity
        fun list(tab: Int) = (screen.supportFragmentManager.findFragmentById(tab)!!.requireView()
            .findViewById<RecyclerView>(R.id.rcvDraftOrder)).adapter!!
        DataLayerTest.idleWhile { list(R.id.layoutDraftOrdersSaved).itemCount == 0 }

        assertEquals(1, list(R.id.layoutDraftOrdersSaved).itemCount)
        assertEquals(0, list(R.id.layoutDraftOrdersPending).itemCount)
        val forms = screen.findViewById<RecyclerView>(R.id.rcvForms).adapter!!
        DataLayerTest.idleWhile { forms.itemCount < 2 }
        assertEquals(2, forms.itemCount)
    }
}
