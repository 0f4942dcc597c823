package com.my.tools.worldtime.datamodel

/** Table and column names of the two entities, as the database SQL spells them. */
const val TIME_ZONE_TABLE = "time_zone_table"
const val WORLD_TIME_TABLE = "world_time_table"
const val COUNTRY_NAME = "countryName"
const val CITY_NAME = "cityName"
const val SEARCH_NAME = "searchName"
const val TIME_ZONE = "timeZone"
