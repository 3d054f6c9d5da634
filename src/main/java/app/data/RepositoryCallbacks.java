/*
 * Holds an error callback taking a Boolean, a result callback taking two Strings, and a source
 * string, all in final fields set once by the constructor, which narrows the wildcard function
 * types with unchecked casts.
 */
package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RepositoryCallbacks {
	public final Function1<Boolean, Unit> errorCallback;
	public final Function2<String, String, Unit> resultCallback;
	public final String sourceText;

	public RepositoryCallbacks(
			Function1<? super Boolean, Unit> errorCallback,
			Function2<? super String, ? super String, Unit> resultCallback,
			String sourceText) {
		this.errorCallback = (Function1<Boolean, Unit>) errorCallback;
		this.resultCallback = (Function2<String, String, Unit>) resultCallback;
		this.sourceText = sourceText;
	}
}
