/*
 * Room row for one selectable time zone, holding display country and city, a combined search
 * string, and the zone ID; id is generated on insert.
 */
package com.my.tools.worldtime.datamodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = TIME_ZONE_TABLE)
data class TimeZoneEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name=COUNTRY_NAME) var countryName: String,
    @ColumnInfo(name=CITY_NAME) var cityName: String,
    @ColumnInfo(name=SEARCH_NAME) var searchName:String,
    @ColumnInfo(name=TIME_ZONE) var timeZone:String
)
