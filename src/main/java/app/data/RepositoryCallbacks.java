package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RepositoryCallbacks {
	public final Function1<Boolean, Unit> booleanCallback;
	public final Function2<String, String, Unit> stringCallback;
	public final String sourceText;

	public RepositoryCallbacks(
			Function1<? super Boolean, Unit> booleanCallback,
			Function2<? super String, ? super String, Unit> stringCallback,
			String sourceText) {
		// These casts only narrow the wildcard generics. Because of erasure, no runtime check
		// happens here.
		this.booleanCallback = (Function1<Boolean, Unit>) booleanCallback;
		this.stringCallback = (Function2<String, String, Unit>) stringCallback;
		this.sourceText = sourceText;
	}
}
