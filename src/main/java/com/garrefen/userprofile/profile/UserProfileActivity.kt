/*
 * Hosts the profile navigation flow. onCreate inflates the layout and reads the target user and
 * routing flags from the launching intent. It then builds the navigation graph, with a start
 * destination chosen from those flags, and passes the flags in as arguments. The view model
 * reloads the user each time the activity resumes.
 */
package com.garrefen.userprofile.profile

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.userprofile.binding.ActivityProfileBinding
import com.garrefen.library.model.User
import com.garrefen.userprofile.R
import com.garrefen.usercore.UserBaseApp

class UserProfileActivity : UserProfileActivityBase() {
    private lateinit var binding: ActivityProfileBinding
    private var openAddEmployee = false
    private var updateCategory = false
    private var user: User? = null
    private val viewModel: ProfileViewModel by viewModels()
    private var profileDesType: String = "profile_management"

    private fun readIntentExtras() {
        // Fall back to the current user when none was passed in the intent
        user = intent?.getParcelableExtra<User>("user") ?: UserBaseApp.instance.user
        profileDesType = intent?.getStringExtra("profile_des_type") ?: "profile_management"
        openAddEmployee = intent?.getBooleanExtra("open_add_employee", false) ?: false
        updateCategory = intent?.getBooleanExtra("update_category", false) ?: false
    }

    private fun setupNavigation() {
        // Without a NavHostFragment at that id, the method returns and no graph is set.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment
                ?: return

        val navController = navHostFragment.navController
        // For example, openAddEmployee set to true starts at the parent-account page whatever
        // profileDesType is, while "setting" alone starts at the settings page.
        val navGraph =
            navController.navInflater.inflate(R.navigation.profile_navigation).apply {
                // Unknown or missing profile_des_type values open the profile screen; a request
                // to add an employee (the link's open_add_employee) opens the parent-account page,
                // the one that reads it.
                setStartDestination(
                    when (if (openAddEmployee) "parent_account" else profileDesType) {
                        "parent_account" -> R.id.parentAccountFragment
                        "setting" -> R.id.userSettingFragment
                        else -> R.id.userProfileFragment
                    }
                )
            }

        // The addEmployee and user keys match those that ParentAccountFragmentArgs.fromBundle
        // reads.
        val args =
            bundleOf(
                "addEmployee" to openAddEmployee,
                "user" to user,
                "updateCategory" to updateCategory,
            )

        navController.setGraph(navGraph, args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extras must be read first, because setupNavigation picks its start destination and
        // arguments from the fields they fill.
        readIntentExtras()
        setupNavigation()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after onCreate.
        viewModel.loadUser()
    }
}
