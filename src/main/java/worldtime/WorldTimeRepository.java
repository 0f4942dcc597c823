/*
 * Methods taking a Continuation are the Java form of Kotlin suspend functions, returning Object so
 * they can either finish at once or signal suspension. The two list methods return Flows of
 * whole-table lists.
 */
package worldtime;

import com.my.tools.worldtime.datamodel.TimeZoneEntity;
import com.my.tools.worldtime.datamodel.WorldTimeEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the world time and time zone tables.
 */
public interface WorldTimeRepository {

    Object insertTimeZone(final TimeZoneEntity timeZone, Continuation<? super Unit> continuation);

    Object clearTimeZones(Continuation<? super Unit> continuation);

    Object deleteWorldTime(final WorldTimeEntity worldListItem, Continuation<? super Unit>
            continuation);

    Object insertWorldTime(final WorldTimeEntity worldListItem, Continuation<? super Unit> continuation);

    Flow<List<WorldTimeEntity>> getAllWorldTimes();

    Flow<List<TimeZoneEntity>> getAllTimeZones();

}
