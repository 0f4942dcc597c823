package ad.cache;

import java.util.LinkedHashMap;

import la.g_2;

import ma.q_2;

import xa.a_2;

import ya.k_2;

/**
 * Starts every slot as not loading; a key missing here never passes the FALSE check in load.
 */
public final class LoadingFlagsInit extends k_2 implements a_2 {
	public static final LoadingFlagsInit INSTANCE = new LoadingFlagsInit();

	public LoadingFlagsInit() {
		super(0);
	}

	public Object b() {
		g_2[] pairs = {new g_2("mytoola", Boolean.FALSE), new g_2("mytoolb", Boolean.FALSE), new g_2("mytool_home", Boolean.FALSE), new g_2("mytool_result", Boolean.FALSE), new g_2("mytoolc", Boolean.FALSE)};
		LinkedHashMap map = new LinkedHashMap(v.c_2.g(5));
		q_2.k(map, pairs);
		return map;
	}
}
