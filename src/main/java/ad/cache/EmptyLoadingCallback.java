package ad.cache;

import la.n_2;

import xa.a_2;

import ya.k_2;

/**
 * No-op loading callback that loadDefault uses when mask bit 2 is set.
 */
public final class EmptyLoadingCallback extends k_2 implements a_2 {
	public static final EmptyLoadingCallback INSTANCE = new EmptyLoadingCallback();

	public EmptyLoadingCallback() {
		super(0);
	}

	public Object b() {
		return n_2.a;
	}
}
