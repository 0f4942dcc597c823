/*
 * Room-backed repository over two tables, world_time_table and time_zone_table. The constructor
 * builds reusable statement helpers tied to one RoomDatabase. Each write method wraps its work in
 * a Callable for CoroutinesRoom.execute, which runs it off the caller's thread and resumes the
 * given Continuation, returning Object in the way Kotlin suspend functions do. The two read
 * methods return Flows that rerun their SELECT when Room reports a change to the named table,
 * mapping every cursor row to an entity with nullable text columns read back as null.
 */
package worldtime;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.my.tools.worldtime.datamodel.TimeZoneEntity;
import com.my.tools.worldtime.datamodel.WorldTimeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class WorldTimeDaoImpl implements WorldTimeRepository {
    public final RoomDatabase database;
    /**
     * Each helper caches one compiled statement against the database and binds a single entity per
     * execution, so it can be reused across calls.
     */
    public final EntityInsertionAdapter<WorldTimeEntity> worldTimeInsertionAdapter;
    public final EntityInsertionAdapter<TimeZoneEntity> timeZoneInsertionAdapter;
    public final EntityDeletionOrUpdateAdapter<WorldTimeEntity> worldTimeDeletionAdapter;

    public final SharedSQLiteStatement clearTimeZoneStatement;

    public WorldTimeDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.worldTimeInsertionAdapter =
            new EntityInsertionAdapter<WorldTimeEntity>(__db) {

                @Override // androidx.room.EntityInsertionAdapter
                public void bind(
                        SupportSQLiteStatement stmt,
                        WorldTimeEntity value
                ) {
                    // The query wraps this parameter in nullif(?, 0), so an id of 0 reaches SQLite
                    // as NULL while any other id is written as given.
                    stmt.bindLong(1, (long) value.getId());
                    // Each nullable text field picks bindNull or bindString, because bindString
                    // does not take null.
                    if (value.getCountryName() == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, value.getCountryName());
                    }
                    if (value.getCityName() == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, value.getCityName());
                    }
                    if (value.getTimeZone() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, value.getTimeZone());
                    }
                }

                @Override // androidx.room.SharedSQLiteStatement
                public String createQuery() {
                    // INSERT OR IGNORE skips a row that clashes with an existing key or unique
                    // constraint and keeps the old row without raising an error. Placeholder order
                    // matches bind indices 1 to 4.
                    return "INSERT OR IGNORE INTO `world_time_table` (`id`,`countryName`,`cityName`,`timeZone`) VALUES (nullif(?, 0),?,?,?)";
                }
            };
        this.timeZoneInsertionAdapter =
                new EntityInsertionAdapter<TimeZoneEntity>(__db) {

                @Override // androidx.room.EntityInsertionAdapter
                public void bind(
                        SupportSQLiteStatement stmt,
                        TimeZoneEntity value
                ) {
                    // Same pattern as the world time insert but with five parameters, and
                    // searchName bound at index 4.
                    stmt.bindLong(1, (long) value.getId());
                    if (value.getCountryName() == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, value.getCountryName());
                    }
                    if (value.getCityName() == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, value.getCityName());
                    }
                    if (value.getSearchName() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, value.getSearchName());
                    }
                    if (value.getTimeZone() == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, value.getTimeZone());
                    }
                }

                @Override // androidx.room.SharedSQLiteStatement
                public String createQuery() {
                    // Parameter order id, countryName, cityName, searchName, timeZone must stay in
                    // step with the bind indices above.
                    return "INSERT OR IGNORE INTO `time_zone_table` (`id`,`countryName`,`cityName`,`searchName`,`timeZone`) VALUES (nullif(?, 0),?,?,?,?)";
                }
            };
        this.worldTimeDeletionAdapter =
                new EntityDeletionOrUpdateAdapter<WorldTimeEntity>(__db) {

                @Override // androidx.room.EntityDeletionOrUpdateAdapter
                public void bind(
                        SupportSQLiteStatement stmt,
                        WorldTimeEntity value
                ) {
                    // Only the id is bound, so the entity's other fields play no part in which row
                    // is deleted.
                    stmt.bindLong(1, (long) value.getId());
                }

                @Override // androidx.room.SharedSQLiteStatement
                public String createQuery() {
                    // If no row has that id, nothing is deleted and no error is raised.
                    return "DELETE FROM `world_time_table` WHERE `id` = ?";
                }
            };

        // The clear statement has no parameters, so one shared instance is acquired and released
        // around each use.
        this.clearTimeZoneStatement =
                new SharedSQLiteStatement(__db) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM time_zone_table";
            }
        };
    }

    @Override
    public Object insertTimeZone(final TimeZoneEntity timeZone, Continuation<? super Unit> $completion) {
        // The second argument, true, asks CoroutinesRoom to run the Callable in a transaction
        // context. The explicit begin, mark-successful, end sequence commits only when the insert
        // returns normally; if it throws, endTransaction in the finally block rolls back.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                WorldTimeDaoImpl.this.database.beginTransaction();
                try {
                    WorldTimeDaoImpl.this.timeZoneInsertionAdapter.insert(timeZone);
                    WorldTimeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WorldTimeDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearTimeZones(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                // The statement is acquired before the transaction opens and released in the
                // finally block after it ends, so it returns to the shared helper even when the
                // delete throws.
                SupportSQLiteStatement _stmt = WorldTimeDaoImpl.this.clearTimeZoneStatement.acquire();
                WorldTimeDaoImpl.this.database.beginTransaction();
                try {
                    // Removes every row of the time zone table; an empty table simply deletes
                    // nothing.
                    _stmt.executeUpdateDelete();
                    WorldTimeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WorldTimeDaoImpl.this.database.endTransaction();
                    WorldTimeDaoImpl.this.clearTimeZoneStatement.release(_stmt);
                }
            }
        }, $completion);
    }


    @Override
    public Object deleteWorldTime(final WorldTimeEntity worldListItem, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                WorldTimeDaoImpl.this.database.beginTransaction();
                try {
                    // The count of deleted rows that handle returns is discarded.
                    WorldTimeDaoImpl.this.worldTimeDeletionAdapter.handle(worldListItem);
                    WorldTimeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WorldTimeDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }


    @Override
    public Object insertWorldTime(final WorldTimeEntity worldListItem, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                WorldTimeDaoImpl.this.database.beginTransaction();
                try {
                    // Runs the INSERT OR IGNORE above, so a clashing row leaves the table
                    // unchanged, yet the transaction still commits.
                    WorldTimeDaoImpl.this.worldTimeInsertionAdapter.insert(worldListItem);
                    WorldTimeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WorldTimeDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<WorldTimeEntity>> getAllWorldTimes() {
        // The query object is acquired once per Flow and kept for every re-emission. It is
        // released only in the Callable's finalize, when that Callable is garbage-collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM world_time_table", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"world_time_table"}, new Callable<List<WorldTimeEntity>>() {

            @Override // java.util.concurrent.Callable
            public List<WorldTimeEntity> call() {
                // Passing false and null means the cursor is not copied and the query has no
                // cancellation signal.
                Cursor _cursor = DBUtil.query(WorldTimeDaoImpl.this.database, _statement, false, null);
                try {
                    // Columns are found by name, not position, and a missing column throws instead
                    // of being read silently from the wrong index.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
                    int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
                    // The list is sized from the row count, so an empty table yields an empty
                    // list, never null.
                    List<WorldTimeEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The id is read with getInt, and each text column is checked with isNull
                        // first so SQL NULL becomes a Java null, not an empty string.
                        _result.add(new WorldTimeEntity(
                                _cursor.getInt(_cursorIndexOfId),
                                _cursor.isNull(
                                        _cursorIndexOfCountryName) ? null : _cursor.getString(
                                        _cursorIndexOfCountryName),
                                _cursor.isNull(
                                        _cursorIndexOfCityName) ? null : _cursor.getString(
                                        _cursorIndexOfCityName),
                                _cursor.isNull(
                                        _cursorIndexOfTimeZone) ? null : _cursor.getString(
                                        _cursorIndexOfTimeZone)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<TimeZoneEntity>> getAllTimeZones() {
        // Same pattern as getAllWorldTimes, but watching time_zone_table, which insertTimeZone and
        // clearTimeZones write to.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM time_zone_table", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"time_zone_table"}, new Callable<List<TimeZoneEntity>>() {

            @Override
            public List<TimeZoneEntity> call() {
                Cursor _cursor = DBUtil.query(WorldTimeDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
                    int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "searchName");
                    int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
                    // An empty table, e.g. right after clearTimeZones, makes the Flow emit an
                    // empty list.
                    List<TimeZoneEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Constructor argument order id, countryName, cityName, searchName,
                        // timeZone must match the TimeZoneEntity constructor.
                        _result.add(new TimeZoneEntity(
                                _cursor.getInt(_cursorIndexOfId),
                                _cursor.isNull(
                                        _cursorIndexOfCountryName) ? null : _cursor.getString(
                                        _cursorIndexOfCountryName),
                                _cursor.isNull(
                                        _cursorIndexOfCityName) ? null : _cursor.getString(
                                        _cursorIndexOfCityName),
                                _cursor.isNull(
                                        _cursorIndexOfSearchName) ? null : _cursor.getString(
                                        _cursorIndexOfSearchName),
                                _cursor.isNull(
                                        _cursorIndexOfTimeZone) ? null : _cursor.getString(
                                        _cursorIndexOfTimeZone)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
