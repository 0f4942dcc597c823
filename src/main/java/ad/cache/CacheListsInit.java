/*
 * Builds the initial cacheLists map with one empty mutable list for each of the five slot keys, in
 * insertion order, created once on first access of the lazy value.
 */
package ad.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CacheListsInit extends Lambda implements Function0 {
	public static final CacheListsInit INSTANCE = new CacheListsInit();

	public CacheListsInit() {
		super(0);
	}

	public Object invoke() {
		Pair[] pairs = {new Pair("mytoola", new ArrayList()), new Pair("mytoolb", new ArrayList()), new Pair("mytool_home", new ArrayList()), new Pair("mytool_result", new ArrayList()), new Pair("mytoolc", new ArrayList())};
		LinkedHashMap map = new LinkedHashMap();
		MapsKt.putAll(map, pairs);
		return map;
	}
}
