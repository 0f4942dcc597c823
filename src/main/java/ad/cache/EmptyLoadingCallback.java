/*
 * No-op busy callback, swapped in by loadDefault bit 2 and always passed by loadWithConfigCheck.
 */
package ad.cache;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyLoadingCallback extends Lambda implements Function0 {
	public static final EmptyLoadingCallback INSTANCE = new EmptyLoadingCallback();

	public EmptyLoadingCallback() {
		super(0);
	}

	public Object invoke() {
		return Unit.INSTANCE;
	}
}
