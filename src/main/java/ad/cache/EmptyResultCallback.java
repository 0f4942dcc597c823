/*
 * No-op result callback swapped in by loadDefault bit 8; it still rejects a null argument through
 * the not-null check before returning.
 */
package ad.cache;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EmptyResultCallback extends Lambda implements Function1 {
	public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();

	public EmptyResultCallback() {
		super(1);
	}

	public Object invoke(Object obj) {
		Intrinsics.checkNotNullParameter(obj, "it");
		return Unit.INSTANCE;
	}
}
