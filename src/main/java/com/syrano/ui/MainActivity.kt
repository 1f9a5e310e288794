/*
 * Hosts the app's drawer-and-toolbar navigation shell and runs a batch of startup work in
 * onCreate: clearing notifications, wiring drawer items to navigation or external intents, filling
 * the drawer header from the stored profile, prompting for a rating, checking for a Play update
 * and asking about battery optimization. Only the graph's start destination is treated as
 * top-level, and onSupportNavigateUp rebuilds that same configuration so the toolbar and up
 * behaviour stay consistent. Request code 100 is shared by the update flow and the permission
 * request, and onActivityResult only sees the update result.
 */
package com.syrano.ui

import android.Manifest
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikhaellopez.ratebottomsheet.RateBottomSheet
import app.rating.RateManager
import com.syrano.calicutuniversity.R
import com.syrano.data.AppDatabase
import com.syrano.data.model.Profile
import com.syrano.data.repository.ProfileRepository
import com.syrano.ui.about.AboutActivity
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import java.util.HashSet
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var profileRepository: ProfileRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Cancel all previous notifications.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels every notification this app has posted, so opening the activity clears them all
        // from the shade.
        notificationManager.cancelAll()

        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)

        val navController = findNavController(R.id.nav_host_fragment)
        // Create AppBarConfiguration with top-level fragments
        val topLevelIds = setOf(
            R.id.nav_home,
            R.id.nav_share,
            R.id.nav_about
        )
        val builder = AppBarConfiguration.Builder(topLevelIds)
        // Descends through nested graphs by their start ids until a plain destination is reached;
        // if findNode ever returns null the loop stops on null and the !! on the next use throws,
        // so each graph's start id must resolve.
        var node: NavDestination? = navController.graph
        while (node is NavGraph) {
            node = node.findNode(node.startDestinationId)
        }
        // Use startDestination as top level
        val startDestinations: MutableSet<Int> = HashSet()
        startDestinations.add(node!!.id)
        // With only the start leaf as top-level, the toolbar shows the drawer icon there and an up
        // arrow on every other destination; setOpenableLayout makes that icon open the drawer.
        val configuration = AppBarConfiguration.Builder(startDestinations)
            .setOpenableLayout(drawerLayout)
            .build()
        setupActionBarWithNavController(navController, configuration)

        val navigationView: NavigationView = findViewById(R.id.nav_view)
        // setupWithNavController installs its own item listener, but the custom listener set next
        // replaces it, so drawer selection is handled only by the branches below.
        navigationView.setupWithNavController(navController)

        // Handle custom and other drawer item clicks
        navView.setNavigationItemSelectedListener { menuItem ->
            val itemId = menuItem.itemId
            // Each branch handles one menu id; an id matching none of them does nothing except
            // close the drawer.
            if (itemId == R.id.nav_home) {
                navController.navigate(R.id.navigation_home)
            }
            else if (itemId == R.id.nav_about) {
                startActivity(Intent(this@MainActivity, AboutActivity::class.java))
            }
            else if (itemId == R.id.nav_rate_us) {
                // A market: link needs a store app to handle it; without one startActivity throws
                // ActivityNotFoundException, which is swallowed so the tap simply does nothing.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    // no app store on this device
                }
            }
            else if (itemId == R.id.nav_privacy_policy) {
                openUrl(this, "https://pinnote.example/x/privacy-policy.html")
            }
            else if (itemId == R.id.nav_share) {
                // The share event is logged before the chooser opens, so it counts taps even if
                // the user cancels the chooser.
                firebaseAnalytics.logEvent("app_share", Bundle())
                // The app name appears three times in the message, followed by the domain_syrano_x
                // string as the download location.
                val extraText = ("Hello, " + "\n"
                        + "I am following " + getString(R.string.app_name) + " App, to get  instant messages from "
                        + getString(R.string.app_name) + ".\n\n"
                        + "Download " + getString(R.string.app_name) + " App from "
                        + getString(R.string.domain_syrano_x))
                // createChooserIntent wraps the plain-text send intent in a system chooser so the
                // user picks the target app each time.
                val whatsappIntent = ShareCompat.IntentBuilder.from(this@MainActivity)
                    .setType("text/plain")
                    .setText(extraText)
                    .setSubject("Pinnote")
                    .setChooserTitle("Pinnote With:")
                    .createChooserIntent()
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(whatsappIntent)
            }

            val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
            drawer.closeDrawer(GravityCompat.START)
            // Returning true marks the item as handled, and the drawer has already been closed for
            // every item, matched or not.
            true
        }

        // Action when user click on Header
        val headerView: View = navView.getHeaderView(0)
        val headerCard: ImageView = headerView.findViewById(R.id.imageViewProfile)
        // Tapping the header picture navigates to the profile screen and closes the drawer,
        // mirroring the menu items.
        headerCard.setOnClickListener { v: View? ->
            navController.navigate(R.id.navigation_profile)
            val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
            drawer.closeDrawer(GravityCompat.START)
        }

        val noteDao = AppDatabase.getDatabase(application).queueDao()
        profileRepository = ProfileRepository(noteDao)

        // The observation is bound to this activity's lifecycle, so ProfileObserver only updates
        // the header while the activity is active and is removed when it is destroyed.
        profileRepository.getProfiles().observe(this, ProfileObserver(navView))

        prepareStartup(this)

        // The rating thresholds are configured and monitor() is called before the check on the
        // next line decides whether to show the sheet.
        RateManager(this)
            .setInstallDays(3)
            .setLaunchTimes(2)
            .setRemindInterval(2)
            .setShowAskBottomSheet(true)
            .setShowLaterButton(true)
            .setDebugForceOpenEnable(false)
            .monitor()
        RateBottomSheet.showRateBottomSheetIfMeetsConditions(this)

        // --- Check for Updates on App Start ---
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()

        // The update check is asynchronous; the listener runs later and starts an immediate update
        // only when one is available and that type is allowed, otherwise nothing happens.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // The result of this flow returns to onActivityResult under request code 100.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 100)
            }
        }

        val view: View = findViewById(android.R.id.content)
        // 1. Check if we have the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission checks exist only from API 23, so older devices skip this whole
            // block.
            val permissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)

            if (permissionStatus == PackageManager.PERMISSION_DENIED) {

                val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)

                // The rationale flag is true only after an earlier denial, so the first time the
                // permission is requested directly with code 100, and later times a snackbar
                // offers the battery optimization settings screen instead.
                if (shouldShowRationale) {
                    // 2. The user has previously denied the request. Show a snackbar with a button to open settings.
                    val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
                    snackbar.setText("Allow the app to run in the background to get notices on time")
                    val actionText = "GRANT"
                    snackbar.setAction(actionText) { view1: View? ->
                        startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                    }

                    snackbar.show()
                } else {
                    // 3. Otherwise request the permission.
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS), 100)
                }
            }
        }

        // Runs last, after all the setup above has been started.
        completeStartup(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    /**
     * Rebuilds the same start-destination-only configuration as onCreate, so up opens the drawer
     * at the start screen and pops elsewhere; super handles the case where the controller cannot
     * navigate up.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        // Find the graph's start destination
        var node: NavDestination? = navController.graph
        while (node is NavGraph) {
            node = node.findNode(node.startDestinationId)
        }

        val startDestinationId = (node!!.id)

        val newTopLevelDestinations: MutableSet<Int> = HashSet()
        newTopLevelDestinations.add(startDestinationId)
        val appBarConfiguration =
            AppBarConfiguration.Builder(newTopLevelDestinations)
                .setOpenableLayout(drawerLayout)
                .build()
        return (navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp())
    }

    override fun onBackPressed() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        // Back closes an open drawer first and only leaves the screen when the drawer is already
        // shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // --- Handle Update Result ---
        if (requestCode == 100) { // Match the same code used in startUpdateFlowForResult
            // Only a non-OK result is reported, and only to standard output; the activity carries
            // on either way.
            if (resultCode != RESULT_OK) {
                println("Update flow failed! Result code: " + resultCode)
            }
        }
    }

    /**
     * Fills the drawer header from each emitted profile; a null profile leaves the header as it
     * was.
     */
    internal class ProfileObserver(private val navigationView: NavigationView) : Observer<Profile> {
        override fun onChanged(profile: Profile?) {
            if (profile != null) {

                val headerView: View = navigationView.getHeaderView(0)
                val imageView = headerView.findViewById<ImageView>(R.id.imageViewProfile)

                // The photo is loaded only when the privacy value equals exactly "Public"
                // (case-sensitive); otherwise the image view keeps whatever it showed before.
                if (profile.getPhoto_privacy().equals("Public")) {
                    // The URL is the media_base_url string with the stored picture path appended,
                    // with no separator added, so the base must end where the path begins.
                    val imageUrl = imageView.context.getString(R.string.media_base_url) + profile.getProfile_pic()

                    val imageLoader = Coil.imageLoader(imageView.getContext())
                    // Both placeholder and error show placeholder_user, so a failed load looks the
                    // same as a missing photo, and the loaded image is cropped to a circle.
                    val request = ImageRequest.Builder(imageView.getContext())
                        .data(imageUrl)
                        .target(imageView)
                        .crossfade(true)
                        .placeholder(R.drawable.placeholder_user)
                        .error(R.drawable.placeholder_user)
                        .transformations(CircleCropTransformation())
                        .build()
                    // enqueue loads asynchronously and writes into the target image view when
                    // done.
                    imageLoader.enqueue(request)
                }

                val textViewName: TextView = navigationView.getHeaderView(0).findViewById(R.id.textViewName)
                textViewName.text = profile.getName()

                val textViewUsername: TextView = navigationView.getHeaderView(0).findViewById(R.id.textViewUsername)
                textViewUsername.text = if ((profile.getUserName().length > 0)) profile.getUserName() + "@pinnote.example" else ""
            }
        }
    }
}
