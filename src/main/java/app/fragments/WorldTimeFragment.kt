/*
 * Shows the stored world-time entries in a vertical list whose rows can be swiped left or right.
 * The list is fed by a view model built from the app's repository. initView wires the add-country
 * click, the adapter, the swipe helper and the observer. Each of those callbacks receives this
 * fragment, which exposes its adapter and state as public fields.
 */
package app.fragments

import android.content.Intent
import android.graphics.Paint
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import app.binding.CountryListBinding
import app.callbacks.DispatchCallback
import app.callbacks.SwitchCallback
import app.ui.handlers.MultiClickListener
import viewmodel.WorldTimeViewModel
import com.my.tools.MyApp
import com.my.tools.worldtime.datamodel.WorldTimeEntity
import worldtime.WorldTimeAdapter

class WorldTimeFragment : BaseFragment<CountryListBinding>(){
    lateinit var mAdapter: WorldTimeAdapter

    @JvmField var worldTimes: List<WorldTimeEntity> = ArrayList()
    /**
     * Created on first access. The factory needs the application to be MyApp, otherwise the cast
     * throws.
     */
    val viewModel: WorldTimeViewModel by viewModels {
        val application =  requireActivity().application
        val factory = (application as MyApp).worldTimeRepository
        WorldTimeViewModel.Factory(factory)
    }

    @JvmField val paint: Paint = Paint()


    companion object {
        const val initialValue = 0
    }

    @JvmField var selectedWorldTime: WorldTimeEntity? = null

       override fun initView() {



        binding.llAddCountry.setOnClickListener(MultiClickListener(this@WorldTimeFragment))

        mAdapter = WorldTimeAdapter()
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )


        // Swipes in both directions are passed to WorldTimeSwipeCallback together with this
        // fragment.
        val helper = ItemTouchHelper(WorldTimeSwipeCallback(this, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT))
        helper.attachToRecyclerView(binding.recyclerView)


        // The fragment itself is the lifecycle owner, and each emission goes to DispatchCallback.
        viewModel.allWorldTimes.observe(this, DispatchCallback(this@WorldTimeFragment))
    }

    override fun initData() {
        if (worldTimes.isEmpty()) {

        } else {

        }
    }


    override fun initListener() {

    }


    /**
     * Registered during construction through the field initializer, because the Activity Result
     * API requires registration before the fragment starts. Results go to SwitchCallback.
     */
    @JvmField var launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SwitchCallback(this)
    )


}
