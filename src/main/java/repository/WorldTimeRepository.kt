package repository

import com.my.tools.worldtime.datamodel.TimeZoneEntity
import com.my.tools.worldtime.datamodel.WorldTimeEntity
import kotlinx.coroutines.flow.Flow

/** The world clock data for the screens, read and written through the DAO. */
class WorldTimeRepository(private val worldTimeDao: worldtime.WorldTimeRepository) {

    val allWorldTimes: Flow<List<WorldTimeEntity>> = worldTimeDao.allWorldTimes

    val allTimeZones: Flow<List<TimeZoneEntity>> = worldTimeDao.allTimeZones

    suspend fun insert(worldTime: WorldTimeEntity) = worldTimeDao.insertWorldTime(worldTime)

    suspend fun delete(worldTime: WorldTimeEntity) = worldTimeDao.deleteWorldTime(worldTime)
}
