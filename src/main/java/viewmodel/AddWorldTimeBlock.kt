package viewmodel

import com.my.tools.worldtime.datamodel.WorldTimeEntity
import kotlinx.coroutines.CoroutineScope

/** Stores a picked city; Java launches it in the view model's scope. */
class AddWorldTimeBlock(
    private val viewModel: WorldTimeViewModel,
    private val worldTime: WorldTimeEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.repository.insert(worldTime)
}
