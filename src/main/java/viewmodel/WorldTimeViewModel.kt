/*
 * Gives the world clock screen its saved clocks as LiveData; repository is public because the add
 * and delete task classes write through it.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.my.tools.worldtime.datamodel.WorldTimeEntity
import repository.WorldTimeRepository

/** The listed world clocks; adding and deleting run as AddWorldTimeBlock / DeleteWorldTimeTask. */
class WorldTimeViewModel(val repository: WorldTimeRepository) : ViewModel() {

    /**
     * asLiveData collects the repository's flow only while the LiveData is observed.
     */
    val allWorldTimes: LiveData<List<WorldTimeEntity>> = repository.allWorldTimes.asLiveData()

    class Factory(private val repository: WorldTimeRepository) : ViewModelProvider.Factory {
        // modelClass is not checked, so this returns a WorldTimeViewModel whatever class is asked
        // for.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = WorldTimeViewModel(repository) as T
    }
}
