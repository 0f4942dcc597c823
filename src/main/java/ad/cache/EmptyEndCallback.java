package ad.cache;

import la.n_2;

import xa.a_2;

import ya.k_2;

/**
 * No-op end callback that loadDefault uses when mask bit 4 is set.
 */
public final class EmptyEndCallback extends k_2 implements a_2 {
	public static final EmptyEndCallback INSTANCE = new EmptyEndCallback();

	public EmptyEndCallback() {
		super(0);
	}

	public Object b() {
		return n_2.a;
	}
}
