package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.tools.ToolDataManager
import com.github.shadowsocks.bg.BaseService
import java.lang.reflect.ParameterizedType

/**
 * Base of every screen: inflates the screen's binding (the static inflate(LayoutInflater) of
 * the type argument), runs the set-up hooks, and turns VPN state changes into the state hooks.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    @JvmField
    var isAdShowing = false
    @JvmField
    var isStopped = false
    var state = BaseService.state
    val userClient = UserClient()
    /** The VPN service's state changes, from the screen's creation to its destruction. */
    private val serviceStateListener = { state: BaseService.State, msg: String? -> updateState(state, msg) }

    /** No VIP feature exists in the app, so the user is never VIP. */
    class UserClient {
        val isVip = false
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseService.listeners.add(serviceStateListener)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        initData()
        setupViews()
        observeData()
        loadContent()
        fetchData()
    }

    override fun onStart() {
        super.onStart()
        isStopped = false
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseService.listeners.remove(serviceStateListener)
    }

    open fun initData() {}
    open fun setupViews() {}
    open fun observeData() {}
    open fun loadContent() {}
    open fun fetchData() {}

    /** True while the VPN is connecting or stopping. */
    fun isBlocked(): Boolean = state == BaseService.State.Connecting || state == BaseService.State.Stopping

    /**
     * Records the VPN state (here and in ToolDataManager) and calls its hook; animate is false
     * when a screen only redraws the current state.
     */
    fun updateState(state: BaseService.State, msg: String? = null, animate: Boolean = true) {
        this.state = state
        ToolDataManager.serviceState = state
        when (state) {
            BaseService.State.Connecting -> onConnecting(state, msg, animate)
            BaseService.State.Connected -> onConnected(state, msg, animate)
            BaseService.State.Stopping -> onDisconnecting(state, msg, animate)
            BaseService.State.Stopped -> onReset(state, msg, animate)
            BaseService.State.Idle -> onStopped(state, msg, animate)
        }
    }

    open fun onConnecting(service: BaseService.State?, state: String?, connectSuccess: Boolean) {}
    open fun onConnected(service: BaseService.State?, state: String?, connectSuccess: Boolean) {}
    open fun onDisconnecting(service: BaseService.State?, state: String?, connectSuccess: Boolean) {}
    open fun onReset(service: BaseService.State?, state: String?, connectSuccess: Boolean) {}
    open fun onStopped(service: BaseService.State?, state: String?, connectSuccess: Boolean) {}
    open fun onEmptyHook() {}
}
