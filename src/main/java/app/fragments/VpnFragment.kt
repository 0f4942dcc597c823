/*
 * Drives a VPN connect and disconnect screen. It resolves the selected server, reacts to toggle
 * taps, and plays Lottie and rotation animations that follow the service state. A toggle tap
 * either launches a stop task or, once VPN permission is granted, runs startConnect. startConnect
 * checks the network, saves the chosen server as the only stored profile, waits for an ad to be
 * cached, then asks ProxyManager to retry. ToolDataManager.defaultTool is the shared selection
 * that links loading, display and connecting, and the ready flag briefly blocks input through
 * runWhenReady after each view change.
 */
package app.fragments

import android.net.NetworkCapabilities
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.net.ConnectivityManager
import android.net.VpnService
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.my.tools.entrys.ToolVBean
import com.my.tools.ui.ConnectSateActivity
import com.my.tools.ui.MainActivity
import com.mytool.easytime.R
import base.BaseFragment
import app.binding.VpnBinding
import app.callbacks.DispatchCallback
import app.callbacks.SwitchCallback
import app.tools.ToolDataManager

import app.preference.ProfileStore
import app.proxy.ProxyManager
import app.sync.ServiceSync
import util.Prefs
import util.Logger
import app.ui.handlers.ConnectClickListener
import app.ui.handlers.LaunchMainCallback
import app.ui.handlers.MultiClickListener
import app.uri.ProfileSaver
import util.DisplayUnits.toPx as dpToPx
import ad.cache.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.sql.SQLException
import java.util.Date

class VpnFragment : BaseFragment<VpnBinding>() {
    /**
     * Handle for the current connect or disconnect coroutine; each toggle action replaces it.
     */
    var connectJob: Job? = null
    /**
     * Elapsed-time coroutine for the connected view; it is cancelled before a new one starts, so
     * only one timer runs at a time.
     */
    var connectedJob: Job? = null
    /**
     * State saved before a transition begins; startConnect restores it with !! when no profile
     * ends up selected.
     */
    var connectionState: BaseService.State? = null
    /**
     * Created on first use by the "loading" animation state and reused afterwards; cancelled by
     * "end", "clear" and both view resets.
     */
    var rotateAnimator: ObjectAnimator? = null
    /**
     * False for 500 ms after each connected or disconnected view refresh, and runWhenReady drops
     * actions while it is false.
     */
    var ready = true
    /**
     * Registered when the fragment is constructed, as the activity result API requires
     * registration before the fragment starts; SwitchCallback receives the VPN consent result.
     */
    val vpnLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SwitchCallback(this))

    /**
     * Reads the stored selected id and compares that profile's name with each tool's allName.
     * Because the loop never breaks, the last matching tool wins. A database that cannot be opened
     * is rethrown as IOException; other SQL errors are logged and treated as no profile.
     */
    override fun loadSelectedServer() {
        // Cleared first so a stale selection does not survive when nothing matches.
        ToolDataManager.defaultTool = null
        val profileId = ProfileStore.getSelectedId()
        val profile = try {
            val dao = PrivateDatabase.profileDao
            dao.get(profileId)
        } catch (e: SQLiteCantOpenDatabaseException) {
            throw IOException(e)
        } catch (e: SQLException) {
            Logger.log(e)
            null
        }
        if (profile != null) {
            for (item in ToolDataManager.getAllTools()) {
                if (profile.name == item.allName) {
                    ToolDataManager.defaultTool = item
                }
            }
        }
        // Falls back to an empty ToolVBean, so defaultTool is non-null from here on.
        if (ToolDataManager.defaultTool == null) {
            ToolDataManager.defaultTool = ToolVBean()
        }
        this.refreshServerInfo()
    }

    override fun bindListeners() {
        binding.layoutItem.setOnClickListener(ConnectClickListener(this))
        binding.toggleLayout.setOnClickListener(MultiClickListener(this))
        // Re-dispatches whenever the tool list changes, observed for this fragment's lifecycle.
        ToolDataManager.toolsChanges.observe(this, DispatchCallback(this))
    }

    override fun refreshState() {
        super.refreshState()
        mainActivity.updateState(mainActivity.state, null, false)
        // Preloads the "mytoolb" ad unit that startConnect later polls for and openConnectState
        // shows.
        AdManager.loadDefault(AdManager.INSTANCE, "mytoolb", null, null, null, 14)
    }

    /**
     * Puts the toggle back at its left position and shows the start animation frozen at its first
     * frame.
     */
    fun showDisconnectView() {
        with(binding) {
            conState.text = "Disconnected"
            toggleFrame.translationX = 0f
            toggleLayout.setBackgroundResource(R.mipmap.ic_toggle_bg)
            toggleImage.setImageResource(R.mipmap.ic_toggle_open)
            toggleImage.setRotation(0f)
            rotateAnimator?.cancel()
            lottieView.cancelAnimation()
            lottieView.setAnimation("am_start.json")
            lottieView.setProgress(0f)
        }
        connectedJob?.cancel()
        binding.conTime.text = "00:00:00"
        // Blocks runWhenReady for 500 ms so taps during the view swap are ignored.
        lifecycleScope.launch {
            ready = false
            delay(500L)
            ready = true
        }
    }

    fun onToggleClick() {
        // canStop picks the direction: a stoppable service is stopped, otherwise a connection is
        // started.
        if (ToolDataManager.serviceState.canStop) {
            connectionState = mainActivity.state
            mainActivity.updateState(BaseService.State.Stopping)
            AdManager.loadDefault(AdManager.INSTANCE, "mytoolb", null, null, null, 14)
            connectJob = lifecycleScope.launch(Dispatchers.Main) { toolOffTask(this@VpnFragment) }
        } else {
            // VpnService.prepare returns null when permission is already granted, so the
            // connection starts directly. Otherwise the system consent screen is launched and its
            // result goes to SwitchCallback.
            val prepareIntent = VpnService.prepare(mainActivity)
            if (prepareIntent != null) vpnLauncher.launch(prepareIntent)
            else startConnect()
        }
    }

    fun startConnect() {
        val connectivityManager = mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var networkAvailable = false
        // The network counts as available only if the active network has a Wi-Fi, cellular or
        // Ethernet transport. A null manager or no active network leaves it false and shows the
        // failure toast.
        if (connectivityManager != null) {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let { networkCapabilities ->
                networkAvailable = (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        }
        if (!networkAvailable) {
            Toast.makeText(mainActivity, "Connect Failed,Please check your network is valid!", Toast.LENGTH_SHORT).show()
            return
        }
        // Remembered so the failure branch after the end animation can restore it.
        connectionState = ToolDataManager.serviceState
        mainActivity.updateState(BaseService.State.Connecting)
        connectJob = lifecycleScope.launch(Dispatchers.Main) {

            AdManager.loadDefault(AdManager.INSTANCE, "mytoolb", null, null, null, 14)
            val startTime = System.currentTimeMillis()
            Logger.log("Connecting---START---startOpenAnimation")
            // Slides the toggle 45 dp to the right over 500 ms, the same offset showConnectedView
            // uses.
            animateTranslation(0f, dpToPx(45))
            // Plays the start animation once, then switches to the looping loading animation with
            // the spinning toggle.
            setAnimationState("start", false) {
                setAnimationState("loading", false) {}
            }
            Logger.log("Connecting---START---get server")
            var tool = ToolDataManager.defaultTool
            // A tool labelled "Super Fast Server" is resolved at connect time by getSmart on the
            // IO dispatcher, and the result keeps that label. If getSmart returns null, tool
            // becomes null and no profile is saved.
            if (tool != null && "Super Fast Server" == tool.mytoolcon) {
                tool = withContext(Dispatchers.IO) {
                    ToolDataManager.getSmart()?.apply {
                        mytoolcon = "Super Fast Server"
                    }
                }
            }
            val profile = tool?.let {
                Profile(
                    name = it.allName,
                    host = it.mytooldr,
                    remotePort = it.mytoolpo,
                    password = it.mytoolp,
                    method = it.mytoolw
                )
            }
            if (profile != null) {
                // Every stored profile is deleted first, so the new one is the only entry; its id
                // then becomes the selected id checked after the end animation.
                PrivateDatabase.profileDao.deleteAll()
                ServiceSync.sync()
                ProfileSaver.save(profile)
                ProfileStore.setSelectedId(profile.id)
                Logger.log("Connecting---  name:" + profile.name + " ---ip:" + profile.host)
            }
            // Poll until an ad is cached or ads are limited, at most 100 times
            var count = 0
            // Each pass waits 100 ms, so this loop waits about 10 s at most.
            while (count < 100) {
                if (AdManager.INSTANCE.isLimited() || AdManager.INSTANCE.getCached("mytoolb") != null) {
                    break
                }
                delay(100L)
                count++
                Logger.log("Connecting---START--- isEnd " + count)
            }
            val elapsed = System.currentTimeMillis() - startTime
            Logger.log("Connecting---START---timeUse  $elapsed")
            // Pads the whole wait to at least 3000 ms. For example, if polling took 1200 ms, 1800
            // ms more is added. If more than 3000 ms has passed, remaining is negative and delay
            // returns at once.
            val remaining = connectTimeoutMs - elapsed
            delay(remaining)
            setAnimationState("end", false) {
                rotateAnimator?.cancel()
                // A positive selected id means a profile was saved, so the proxy is retried.
                // Otherwise a toast is shown and the state saved before connecting is restored.
                if (ProfileStore.getSelectedId() > 0L) {
                    ProxyManager.retry()
                } else {
                    Toast.makeText(mainActivity, "Connect Failed", Toast.LENGTH_SHORT).show()
                    mainActivity.updateState(connectionState!!)
                }
            }
        }

    }
    /**
     * Copies the flag and names of defaultTool into the views; does nothing when it is null.
     */
    fun refreshServerInfo() {
        val g = ToolDataManager.defaultTool
        if (g != null) {
            binding.ivItemImg.setImageResource(g.countryFlags)
            binding.tvConName.text = g.toolVCiName
            binding.tvItemName.text = g.toolConName
            binding.animalBackground.setImageResource(g.countryFlags)
        }
    }
    /**
     * Mirrors showDisconnectView: the toggle sits at 45 dp and the end animation is shown at its
     * last frame.
     */
    fun showConnectedView() {
        with(binding) {
            conState.text = "Connected"
            toggleFrame.translationX = dpToPx(45)
            toggleLayout.setBackgroundResource(R.mipmap.ic_toggle_bg2)
            toggleImage.setImageResource(R.mipmap.ic_toggle_ok)
            toggleImage.setRotation(0f)
            rotateAnimator?.cancel()
            lottieView.cancelAnimation()
            lottieView.setAnimation("am_end.json")
            lottieView.setProgress(1f)
        }
        if (mainActivity.state === BaseService.State.Connected) {
            // The start time comes from preferences and defaults to now, so a missing value makes
            // the timer count from zero.
            val connectTime = (Prefs.get("mytool_conn_time", Date().time) as Number).toLong()
            connectedJob?.cancel()
            connectedJob = lifecycleScope.launch { startConnectingTimeTask(this@VpnFragment, connectTime) }
        }
        lifecycleScope.launch {
            ready = false
            delay(500L)
            ready = true
        }
    }

    override fun initView() {}

    /**
     * Runs the lambda only when the activity is not blocked and ready is true; otherwise the call
     * is silently dropped.
     */
    fun runWhenReady(lambda: () -> Unit) {
        if (!mainActivity.isBlocked() && ready) {
            lambda()
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, and the cast
     * throws when the host is not a MainActivity.
     */
    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity
    companion object {
        const val defaultIndex = 0
    }
    /**
     * Runs once, linearly, for 500 ms; from and to are pixel offsets.
     */
    fun animateTranslation(from: Float, to: Float) {
        val animator = ObjectAnimator.ofFloat(binding.toggleFrame, "translationX", from, to)
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = 0
        animator.duration = 500L
        animator.start()
    }
    /**
     * Minimum time from the start of startConnect's coroutine until the end animation plays.
     */
    val connectTimeoutMs: Long = 3000
    val disconnectTimeoutMs: Long = 3000

    /**
     * "start" and "end" play once, running backward from the last frame when reversed, and call
     * onEnd through a listener that removes itself. "loading" loops at double speed and spins the
     * toggle once every 500 ms. "clear" cancels the animation, removes all listeners and stops the
     * spin. Any other name does nothing.
     */
    fun setAnimationState(sate: String, reversed: Boolean, onEnd: () -> Unit) {
        if (sate == "start") {
            val lottie: LottieAnimationView = binding.lottieView
            lottie.cancelAnimation()
            lottie.setProgress(if (reversed) 1f else 0f)
            lottie.setSpeed(if (reversed) -1f else 1f)
            lottie.setAnimation("am_start.json")
            lottie.loop(false)
            lottie.playAnimation()
            lottie.resumeAnimation()
            lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animation.removeListener(this)
                    onEnd()
                }
            })
        } else if (sate == "loading") {
            val lottie = binding.lottieView
            lottie.cancelAnimation()
            lottie.setProgress(0f)
            lottie.setSpeed(2f)
            lottie.setAnimation("am_loading.json")
            lottie.loop(true)
            lottie.playAnimation()
            lottie.resumeAnimation()
            val toggle = binding.toggleImage
            toggle.setImageResource(R.mipmap.ic_toggle_loading)
            if (rotateAnimator == null) {
                val animator = ObjectAnimator.ofFloat(toggle, "rotation", 0f, 360f)
                animator.interpolator = LinearInterpolator()
                animator.duration = 500L
                animator.repeatCount = Animation.INFINITE
                rotateAnimator = animator
            }
            rotateAnimator?.start()
        } else if (sate == "end") {
            val lottie = binding.lottieView
            lottie.cancelAnimation()
            lottie.setProgress(if (reversed) 1f else 0f)
            lottie.setSpeed(if (reversed) -1f else 1f)
            lottie.setAnimation("am_end.json")
            lottie.loop(false)
            lottie.playAnimation()
            lottie.resumeAnimation()
            lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animation.removeListener(this)
                    onEnd()
                }
            })
        } else if (sate == "clear") {
            val lottie = binding.lottieView
            lottie.cancelAnimation()
            lottie.removeAllAnimatorListeners()
            lottie.clearAnimation()
            rotateAnimator?.cancel()
        }
    }
    /**
     * Shows the cached "mytoolb" ad and passes LaunchMainCallback a lambda that opens
     * ConnectSateActivity.
     */
    fun openConnectState() {
        var activity = mainActivity
        AdManager.INSTANCE.show("mytoolb", activity, LaunchMainCallback(activity) {
            mainActivity.startActivity(Intent(mainActivity, ConnectSateActivity::class.java))
        })
    }

}
