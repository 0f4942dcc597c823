package ad.cache;

import kotlin.jvm.internal.Intrinsics;

import la.n_2;

import xa.l_2;

import ya.k_2;

/**
 * No-op result callback that loadDefault uses when mask bit 8 is set.
 */
public final class EmptyResultCallback extends k_2 implements l_2 {
	public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();

	public EmptyResultCallback() {
		super(1);
	}

	public Object j(Object obj) {
		Intrinsics.checkNotNullParameter(obj, "it");
		return n_2.a;
	}
}
