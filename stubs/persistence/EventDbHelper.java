// Stand-in for the database helper of Firebase's bundled event store: the database SwitchCallback kind 3 opens.
package persistence;

import android.database.sqlite.SQLiteDatabase;

public interface EventDbHelper {
    SQLiteDatabase getWritableDatabase();
}
