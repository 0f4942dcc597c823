/*
 * Builds the initial loadingFlags map with each of the five slot keys set to false, so load's
 * Boolean.FALSE check starts a load for them; an absent key reads as null and counts as loading.
 */
package ad.cache;

import java.util.LinkedHashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoadingFlagsInit extends Lambda implements Function0 {
	public static final LoadingFlagsInit INSTANCE = new LoadingFlagsInit();

	public LoadingFlagsInit() {
		super(0);
	}

	public Object invoke() {
		Pair[] pairs = {new Pair("mytoola", Boolean.FALSE), new Pair("mytoolb", Boolean.FALSE), new Pair("mytool_home", Boolean.FALSE), new Pair("mytool_result", Boolean.FALSE), new Pair("mytoolc", Boolean.FALSE)};
		LinkedHashMap map = new LinkedHashMap();
		MapsKt.putAll(map, pairs);
		return map;
	}
}
