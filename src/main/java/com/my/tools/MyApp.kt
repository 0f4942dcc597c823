/*
 * Application class that sets up the shared AppContainer and moves old data, then recopies the
 * bundled ACL assets when the install time changes and starts the ad SDK. It also watches every
 * activity's lifecycle through startedActivityCount. When that count reaches zero, a connect job
 * running in the VPN screen is cancelled and its last state is pushed out. A coroutine then waits
 * DELAY. If nothing has started again by then, isHotStartApp is set, and the next activity to
 * start opens StartActivity. The job field links these steps: each start cancels the pending wait.
 */
package com.my.tools

import acl.Acl
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.github.shadowsocks.bg.BaseService
import com.google.android.gms.ads.AdActivity
import com.google.firebase.FirebaseApp
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.my.tools.ui.MainActivity
import com.my.tools.ui.StartActivity
import app.fragments.VpnFragment
import com.my.tools.worldtime.db.WorldTimeDatabase
import core.AppContainer
import core.ConfigureIntent
import core.LogTree
import directboot.DirectBootHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.Logger
import preference.DataStore
import repository.WorldTimeRepository
import timber.log.Timber
import app.tools.ToolDataManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import androidx.work.Configuration as WorkConfiguration

class MyApp : Application() , Application.ActivityLifecycleCallbacks,
    WorkConfiguration.Provider {
    /**
     * Holds the pending DELAY wait started on going to the background; onActivityStarted and
     * onActivityDestroyed cancel it.
     */
    private var job: Job? = null
    private val appContainer = AppContainer
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * Lazy, so the database is only built when worldTimeRepository is first read.
     */
    private val worldTimeDatabase by lazy { WorldTimeDatabase.getDatabase(this, scope) }
    val worldTimeRepository by lazy { WorldTimeRepository(worldTimeDatabase.worldTimeDao()) }
    override fun onCreate() {
        super.onCreate()
        // Set first, so code run later in onCreate can already reach MyApp.instance.
        instance = this
        FirebaseApp.initializeApp(this)
        isColdStart = false
        appContainer.app = this
        appContainer.configureIntent = ConfigureIntent(StartActivity::class)
        if (Build.VERSION.SDK_INT >= 24) {
            appContainer.deviceStorage.moveDatabaseFrom(this, "MyToolsconfig.db")
            // The rules readable through this context are copied to the location Acl.getFile gives
            // without a context, then deleted, so the move happens at most once.
            val oldRules = Acl.getFile("custom-rules-user", this)
            if (oldRules.canRead()) {
                Acl.getFile("custom-rules-user").writeText(oldRules.readText())
                oldRules.delete()
            }
        }
        System.setProperty("kotlinx.coroutines.debug", "on")
        Timber.plant(LogTree())
        if (Build.VERSION.SDK_INT >= 24 && DataStore.directBootAware && appContainer.userManager.isUserUnlocked) {
            DirectBootHelper.update()
        }
        // copy the bundled acl files again after each app update
        if ((DataStore.publicStore.getLong("assetUpdateTime") ?: -1L) != appContainer.packageInfo.lastUpdateTime) {
            // A missing key reads as -1, which doesn't match the package's lastUpdateTime, so a
            // first launch copies as well.
            val assetManager = assets
            try {
                for (file in assetManager.list("acl")!!) assetManager.open("acl/$file").use { input ->
                    FileOutputStream(File(appContainer.deviceStorage.noBackupFilesDir, file)).use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (e: IOException) {
                Timber.w(e)
            }
            // The time is saved even when copying threw, so a failed copy is only retried after
            // the next app update.
            val lastUpdateTime = appContainer.packageInfo.lastUpdateTime
            val store = DataStore.publicStore
            val pair = com.github.shadowsocks.database.KeyValuePair("assetUpdateTime")
            pair.put(lastUpdateTime)
            store.dao.put(pair)
            store.notifyChanged("assetUpdateTime")
        }
        appContainer.refresh()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Registers this class for its own callbacks, which the lifecycle tracking below needs.
        registerActivityLifecycleCallbacks(this)
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(listOf("", "")).build()
        )
        MobileAds.initialize(applicationContext) {}
    }

    override val workManagerConfiguration: WorkConfiguration
        get() = appContainer.getWorkManagerConfiguration()


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.log("Lifecycle----create----${activity::class.simpleName}--$startedActivityCount")
        // Kept in activities until onActivityDestroyed removes it.
        activities.add(activity)

    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.log("Lifecycle----destroyed----${activity::class.simpleName}--$startedActivityCount")
        activities.remove(activity)
        // With no activity started, the pending background wait is dropped, so a destroyed last
        // activity can't later set isHotStartApp.
        if (startedActivityCount == 0) {
            job?.cancel()
            job = null
            isColdStart = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.log("Lifecycle----pause----${activity::class.simpleName}--$startedActivityCount")
        // isAdShowing is true only while an AdActivity sits between resume and pause.
        if (activity is AdActivity) {
            MyApp.isAdShowing = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.log("Lifecycle----resume----${activity::class.simpleName}--$startedActivityCount")
        if (activity is AdActivity) {
            MyApp.isAdShowing = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Counts activities started but not yet stopped; zero means the app is in the background.
        startedActivityCount++
        Logger.log("Lifecycle----started----${activity::class.simpleName}--$startedActivityCount")
        // Coming back before DELAY ends cancels the wait, so a return within three seconds is not
        // treated as a hot start.
        job?.cancel()
        if (isHotStartApp) {
            isHotStartApp = false
            Logger.log("hot start app ")
            // For example, after more than three seconds away, reopening MainActivity also
            // launches StartActivity on top of it; StartActivity itself starts nothing.
            if (activity !is StartActivity) {
                activity.startActivity(Intent(activity, StartActivity::class.java))
            }

        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        Logger.log("Lifecycle----stopped----${activity::class.simpleName}--$startedActivityCount")
        // A count of 1 after this stop means another activity is still started; if the stopped one
        // was an ad, it is closed.
        if (startedActivityCount == 1) {
            if (activity is AdActivity) {
                activity.finish()
            }
        }
        if (startedActivityCount == 0) {
            Logger.log("HoT---..go to back.")
            // Going to the background cancels an active connect job and pushes its last
            // connectionState to the activity and ToolDataManager right away.
            if (activity is MainActivity && activity.currentFragment is VpnFragment) {
                with(activity.currentFragment as VpnFragment) {

                    connectJob?.run {
                        if (isActive) {
                            cancel()
                            // With no connectionState, the job is still cancelled and cleared
                            // below, but no state is pushed.
                            connectionState?.run {
                                mainActivity.state = this
                                ToolDataManager.serviceState = this
                                // Only Connected and Stopped update the view; other states leave it
                                // as it is.
                                when (mainActivity.state) {
                                    BaseService.State.Connected -> {
                                        showConnectedView()
                                        ToolDataManager.defaultTool = ToolDataManager.currentTool

                                    }
                                    BaseService.State.Stopped -> {
                                        showDisconnectView()
                                    }
                                    else -> {

                                    }
                                }

                            }

                        }
                    }
                    // Cleared whether or not the job was still active, so a later background step
                    // finds nothing to cancel.
                    connectJob = null
                }
            }
            // Each background event launches a new Main-thread scope; storing the Job is what lets
            // onActivityStarted cancel it.
            job = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                //切到背景3s

                delay(MyApp.DELAY)
                // Checked again after the delay so that only a background stay lasting the full
                // DELAY sets isHotStartApp.
                if (startedActivityCount == 0) {
                    isHotStartApp = true
                    Logger.log("HoT---..go to back...after 3s--isHotStartApp=$isHotStartApp")

                    var flagBack = false
                    // Only the activity stopped last is considered, and only a StartActivity or
                    // AdActivity is finished; other screens stay on the back stack.
                    if (activity is StartActivity) {
                        flagBack = true
                    } else if (activity is AdActivity) {
                        flagBack = true
                    }
                    if (flagBack) {
                        Logger.log("HoT---.go to back..MainActivity or AdActivity---finished....")
                        activity.finish()
                    }
                }
            }
        }
    }

    companion object {
        lateinit var instance: MyApp
        @JvmField var startedActivityCount = 0
        var isHotStartApp = false
        @JvmField var isAdShowing = false
        var isColdStart = false
        val activities = ArrayList<Activity>()
        /**
         * Three seconds in milliseconds, the time the app must stay in the background before it
         * counts as a hot start.
         */
        const val DELAY = 3 * 1000L
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Calls appContainer.refresh again, the same call onCreate makes, so the container follows
        // the new configuration.
        appContainer.refresh()
    }

}
