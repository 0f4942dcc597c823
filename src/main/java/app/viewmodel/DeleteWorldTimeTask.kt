package app.viewmodel

import com.my.tools.worldtime.datamodel.WorldTimeEntity
import kotlinx.coroutines.CoroutineScope
import viewmodel.WorldTimeViewModel

/** Deletes a swiped world clock; Java launches it in the view model's scope. */
class DeleteWorldTimeTask(
    private val viewModel: WorldTimeViewModel,
    private val worldTime: WorldTimeEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.repository.delete(worldTime)
}
