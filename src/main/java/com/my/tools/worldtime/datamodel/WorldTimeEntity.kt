package com.my.tools.worldtime.datamodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * entity data class represents a single row in the database.
 */
@Entity(tableName = WORLD_TIME_TABLE)
data class WorldTimeEntity (

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name=COUNTRY_NAME) var countryName: String,
    @ColumnInfo(name=CITY_NAME) var cityName: String,
    @ColumnInfo(name=TIME_ZONE) var timeZone: String,

)
