/*
 * Room database holding the shown world-time list and the full time-zone catalogue, opened once
 * per process through getDatabase. When Room first creates the file, the callback launches a
 * coroutine on the given scope. It reads the raw zone resource and inserts one TimeZoneEntity per
 * line. It also seeds the world-time list with the device's own zone and, if that differs, London.
 * Seeding reads INSTANCE, so it runs only if getDatabase has stored the instance before Room calls
 * onCreate.
 */
package com.my.tools.worldtime.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import org.joda.time.DateTimeZone
import com.mytool.easytime.R
import com.my.tools.worldtime.datamodel.TimeZoneEntity
import com.my.tools.worldtime.datamodel.WorldTimeEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import worldtime.WorldTimeRepository
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Locale

@Database(
    entities = [WorldTimeEntity::class, TimeZoneEntity::class],
    version = 1,
    exportSchema = false
)
abstract class WorldTimeDatabase : RoomDatabase(){

    abstract fun worldTimeDao(): WorldTimeRepository

    companion object{
        /**
         * Volatile so the unlocked read in getDatabase sees an instance published by another
         * thread.
         */
        @Volatile
        private var INSTANCE : WorldTimeDatabase? = null

        fun getDatabase(context: Context, scope: CoroutineScope): WorldTimeDatabase{
            // Fast path without taking the lock once the database exists.
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    WorldTimeDatabase::class.java,
                    "world_time_database"
                )// wipes and rebuilds instead of migrating if no Migration object.
                    .fallbackToDestructiveMigration()
                    .addCallback(WorldTimeDatabaseCallback(scope, context))
                    .build()
                // Stored before returning so every later caller shares this one instance.
                INSTANCE = instance
                return instance
            }
        }
    }

    private class WorldTimeDatabaseCallback(
        private val scope: CoroutineScope, private val context: Context
    ) : RoomDatabase.Callback() {

        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            INSTANCE?.let { database ->
                scope.launch {
                    val worldTimeDao = database.worldTimeDao()
                    // Clearing first keeps the catalogue from holding duplicate rows if seeding
                    // runs again.
                    worldTimeDao.clearTimeZones()
                    val inputStream: InputStream = context.getResources().openRawResource(R.raw.zone)
                    val bufferReader =
                        BufferedReader(InputStreamReader(inputStream, Charset.forName("UTF-8")))
                    // forEachLine closes the reader, so the whole resource is read into memory
                    // before any insert.
                    val list = ArrayList<String>()
                    bufferReader.forEachLine {
                        list.add(it)
                    }
                    val ownZone = DateTimeZone.getDefault()
                    for (line in list) {
                        val areaLocationArr = line.split("/")
                        // Splitting on quotes puts quoted values at odd indexes: a line like "x"
                        // "GB" "Europe/London" gives [3] = GB and [5] = Europe/London. A line with
                        // fewer than three quoted values throws and stops the coroutine.
                        val quotArr = line.split("\"")
                        val countryCode = quotArr[3]
                        // displayCountry names the country in the default display locale; the
                        // language argument does not change it.
                        val locale = Locale("en-US", countryCode)
                        // cityName is the last slash segment cut at the next quote, so a line
                        // ending in "Europe/London" yields London. forID throws on an unknown zone
                        // ID.
                        worldTimeDao.insertTimeZone(
                            TimeZoneEntity(
                                countryName = locale.displayCountry,
                                cityName = areaLocationArr.last().split("\"")[0],
                                searchName = locale.displayCountry + " " + quotArr[5],
                                timeZone = quotArr[5]
                            )
                        )
                        // the zone matching the device's own zone is added to the shown list
                        if (ownZone == DateTimeZone.forID(quotArr[5])) {
                            worldTimeDao.insertWorldTime(
                                WorldTimeEntity(
                                    countryName = locale.displayCountry,
                                    cityName = areaLocationArr.last().split("\"")[0],
                                    timeZone = quotArr[5],
                                )
                            )
                        }
                    }
                    // London is added as a second default only when the device is elsewhere.
                    // Otherwise the loop has already inserted it, provided the resource lists
                    // Europe/London.
                    if (ownZone != DateTimeZone.forID("Europe/London")) {
                        worldTimeDao.insertWorldTime(
                            WorldTimeEntity(
                                countryName = "United Kingdom",
                                cityName = "London",
                                timeZone = "Europe/London",
                            )
                        )
                    }
                }
            }
        }
    }
}
