package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Base of every tab: inflates the tab's binding (the static inflate(LayoutInflater, ViewGroup,
 * boolean) of the type argument) and runs the hooks. A tab that is shown (or resumes shown)
 * refreshes its state; a tab that is hidden is left.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
        initListener()
        initData()
        loadSelectedServer()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) refreshState()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) onLeave() else refreshState()
    }

    open fun initView() {}
    open fun bindListeners() {}
    open fun initListener() {}
    open fun initData() {}
    open fun loadSelectedServer() {}
    open fun observeData() {}
    open fun refreshState() {}
    open fun onLeave() {}
}
