/*
 * Room database for world_time_table and time_zone_table at schema version 1. createOpenHelper
 * wraps a RoomOpenHelper delegate that creates, drops and validates both tables. The delegate also
 * passes create and open events to the registered callbacks and starts invalidation tracking on
 * open. The helper's factory comes from the supplied configuration. The invalidation tracker
 * watches the same two tables, and the single DAO is created lazily under a lock.
 */
package com.my.tools.worldtime.db;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import worldtime.WorldTimeDaoImpl;
import worldtime.WorldTimeRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class WorldTimeDatabase_Impl extends WorldTimeDatabase {
	/**
	 * volatile lets the double-checked read in worldTimeDao see a fully built instance without
	 * locking.
	 */
	public volatile WorldTimeRepository worldTimeDao;

	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		RoomOpenHelper openHelper =
				new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
					@Override
					public void createAllTables(SupportSQLiteDatabase db) {
						// IF NOT EXISTS makes running the create step again harmless.
						db.execSQL("CREATE TABLE IF NOT EXISTS `world_time_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countryName` TEXT NOT NULL, `cityName` TEXT NOT NULL, `timeZone` TEXT NOT NULL)");
						db.execSQL("CREATE TABLE IF NOT EXISTS `time_zone_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countryName` TEXT NOT NULL, `cityName` TEXT NOT NULL, `searchName` TEXT NOT NULL, `timeZone` TEXT NOT NULL)");
						// room_master_table row 42 stores the identity hash. It must stay equal to
						// the first hash passed to RoomOpenHelper below; if only one of them
						// changes, opening the database fails the identity check.
						db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
						db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c78d539919452e566b850a6e5c6dd15')");
					}

					@Override
					public void dropAllTables(SupportSQLiteDatabase db) {
						db.execSQL("DROP TABLE IF EXISTS `world_time_table`");
						db.execSQL("DROP TABLE IF EXISTS `time_zone_table`");
						List<? extends RoomDatabase.Callback> _callbacks = WorldTimeDatabase_Impl.this.mCallbacks;
						if (_callbacks != null) {
							for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
								Objects.requireNonNull(WorldTimeDatabase_Impl.this.mCallbacks.get(_i));
							}
						}
					}

					@Override
					public void onCreate(SupportSQLiteDatabase db) {
						List<? extends RoomDatabase.Callback> _callbacks = WorldTimeDatabase_Impl.this.mCallbacks;
						if (_callbacks != null) {
							for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
								// Callbacks are notified in list order after the tables are
								// created.
								WorldTimeDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
							}
						}
					}

					@Override
					public void onOpen(SupportSQLiteDatabase db) {
						// The database and invalidation tracker are set up before the callbacks
						// run, so an onOpen callback can already query and trigger invalidation.
						WorldTimeDatabase_Impl.this.mDatabase = db;
						WorldTimeDatabase_Impl.this.internalInitInvalidationTracker(db);
						List<? extends RoomDatabase.Callback> _callbacks = WorldTimeDatabase_Impl.this.mCallbacks;
						if (_callbacks != null) {
							for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
								WorldTimeDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
							}
						}
					}

					@Override
					public void onPostMigrate(SupportSQLiteDatabase db) {
					}

					@Override
					public void onPreMigrate(SupportSQLiteDatabase db) {
						// Room's FTS sync triggers are dropped before any migration runs.
						DBUtil.dropFtsSyncTriggers(db);
					}

					@Override
					public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
						HashMap<String, TableInfo.Column> _columnsWorldTimeTable = new HashMap<String, TableInfo.Column>(4);
						// Only id has primary-key position 1. The other columns have 0, so they
						// are not part of the key, and every column is NOT NULL.
						_columnsWorldTimeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
						_columnsWorldTimeTable.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, 1));
						_columnsWorldTimeTable.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, 1));
						_columnsWorldTimeTable.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, 1));
						HashSet<TableInfo.ForeignKey> _foreignKeysWorldTimeTable = new HashSet<TableInfo.ForeignKey>(0);
						HashSet<TableInfo.Index> _indicesWorldTimeTable = new HashSet<TableInfo.Index>(0);
						TableInfo _infoWorldTimeTable = new TableInfo("world_time_table", _columnsWorldTimeTable, _foreignKeysWorldTimeTable, _indicesWorldTimeTable);
						// Reads the table's real schema. Any difference in columns, keys or
						// indices fails validation with both schemas in the message.
						TableInfo _existingWorldTimeTable = TableInfo.read(db, "world_time_table");
						if (!_infoWorldTimeTable.equals(_existingWorldTimeTable)) {
							return new RoomOpenHelper.ValidationResult(false, "world_time_table(com.my.tools.worldtime.datamodel.WorldTimeEntity).\n"
									+ " Expected:\n" + _infoWorldTimeTable + "\n"
									+ " Found:\n" + _existingWorldTimeTable);
						}
						HashMap<String, TableInfo.Column> _columnsTimeZoneTable = new HashMap<String, TableInfo.Column>(5);
						_columnsTimeZoneTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
						_columnsTimeZoneTable.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, 1));
						_columnsTimeZoneTable.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, 1));
						_columnsTimeZoneTable.put("searchName", new TableInfo.Column("searchName", "TEXT", true, 0, null, 1));
						_columnsTimeZoneTable.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, 1));
						HashSet<TableInfo.ForeignKey> _foreignKeysTimeZoneTable = new HashSet<TableInfo.ForeignKey>(0);
						HashSet<TableInfo.Index> _indicesTimeZoneTable = new HashSet<TableInfo.Index>(0);
						TableInfo _infoTimeZoneTable = new TableInfo("time_zone_table", _columnsTimeZoneTable, _foreignKeysTimeZoneTable, _indicesTimeZoneTable);
						TableInfo _existingTimeZoneTable = TableInfo.read(db, "time_zone_table");
						if (!_infoTimeZoneTable.equals(_existingTimeZoneTable)) {
							return new RoomOpenHelper.ValidationResult(false, "time_zone_table(com.my.tools.worldtime.datamodel.TimeZoneEntity).\n"
									+ " Expected:\n" + _infoTimeZoneTable + "\n"
									+ " Found:\n" + _existingTimeZoneTable);
						}
						// Reached only when both tables match exactly.
						return new RoomOpenHelper.ValidationResult(true, null);
					}
				}, "0c78d539919452e566b850a6e5c6dd15", "2f8166dc5202a3c4f586140dc09e763c");
		Context context = configuration.context;
		String name = configuration.name;
		// A null context stops here, before any SQLite configuration is built.
		if (context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
		// The configured factory builds the real SQLite helper, which calls the delegate above
		// when the database is first opened.
		return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
	}

	@Override
	public androidx.room.InvalidationTracker createInvalidationTracker() {
		// There are no FTS shadow tables or views, so both maps are empty and only the two named
		// tables are tracked.
		HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "world_time_table","time_zone_table");
	}

	@Override
	public void clearAllTables() {
		// Empties both tables in one transaction.
		super.assertNotMainThread();
		// Asking for the writable database opens it, and creates it if needed, before the
		// transaction starts.
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `world_time_table`");
			_db.execSQL("DELETE FROM `time_zone_table`");
			// Without this call, endTransaction rolls back both deletes.
			super.setTransactionSuccessful();
		} finally {
			// In finally, so the transaction closes even if a delete throws.
			super.endTransaction();
		}
	}

	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		// The one DAO type needs no type converters.
		_typeConvertersMap.put(WorldTimeRepository.class, Collections.emptyList());
		return _typeConvertersMap;
	}

	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
		// No auto-migration specs and no auto-migrations are defined for this schema.
		return _autoMigrationSpecsSet;
	}

	@Override
	public List<Migration> getAutoMigrations(
			final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
		return _autoMigrations;
	}

	@Override
	public WorldTimeRepository worldTimeDao() {
		// Fast path with no lock once the DAO exists.
		if (worldTimeDao != null) {
			return worldTimeDao;
		} else {
			synchronized(this) {
				// Checked again under the lock so two threads cannot each build a
				// WorldTimeDaoImpl.
				if(worldTimeDao == null) {
					worldTimeDao = new WorldTimeDaoImpl(this);
				}
				return worldTimeDao;
			}
		}
	}
}
