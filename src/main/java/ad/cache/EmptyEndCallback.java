/*
 * No-op end callback, swapped in by loadDefault when mask bit 4 is set.
 */
package ad.cache;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyEndCallback extends Lambda implements Function0 {
	public static final EmptyEndCallback INSTANCE = new EmptyEndCallback();

	public EmptyEndCallback() {
		super(0);
	}

	public Object invoke() {
		return Unit.INSTANCE;
	}
}
