package ad.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import la.g_2;

import ma.q_2;

import xa.a_2;

import ya.k_2;

/**
 * Builds the per-slot cache lists on first use; only these five keys have a list, and any other
 * key gets null.
 */
public final class CacheListsInit extends k_2 implements a_2 {
	public static final CacheListsInit INSTANCE = new CacheListsInit();

	public CacheListsInit() {
		super(0);
	}

	public Object b() {
		g_2[] pairs = {new g_2("mytoola", new ArrayList()), new g_2("mytoolb", new ArrayList()), new g_2("mytool_home", new ArrayList()), new g_2("mytool_result", new ArrayList()), new g_2("mytoolc", new ArrayList())};
		LinkedHashMap map = new LinkedHashMap(v.c_2.g(5));
		q_2.k(map, pairs);
		return map;
	}
}
