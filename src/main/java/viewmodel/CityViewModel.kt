/*
 * Gives the city picker the stored time zones as LiveData, built on a repository that the nested
 * Factory passes in.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.my.tools.worldtime.datamodel.TimeZoneEntity
import repository.WorldTimeRepository

/** The zones the picker offers. */
class CityViewModel(repository: WorldTimeRepository) : ViewModel() {

    val allTimeZone: LiveData<List<TimeZoneEntity>> = repository.allTimeZones.asLiveData()

    class Factory(private val repository: WorldTimeRepository) : ViewModelProvider.Factory {
        // create ignores modelClass, so the cast holds only when the provider asks for a
        // CityViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CityViewModel(repository) as T
    }
}
