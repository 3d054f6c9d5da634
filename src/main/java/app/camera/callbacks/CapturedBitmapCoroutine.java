/*
 * A suspend lambda that holds a camera activity and a captured bitmap, and hands the bitmap to
 * decodeBitmapCoroutine together with a new BitmapCaptureCallback bound to the activity. Both
 * invoke and invokeSuspend start that work with launch on a new IO-dispatcher scope. Each returns
 * Unit at once, without waiting for decoding to finish. create builds a new instance from the two
 * fields, which is what SuspendLambda uses to start a fresh run.
 */
package app.camera.callbacks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.graphics.Bitmap;

import java.util.Objects;

import app.bitmap.BitmapDecodeCoroutineKt;
import translate.all.language.translatorapp.ui.camera.CameraActivity;

@DebugMetadata(c = "translate.all.language.translatorapp.ui.camera.CameraActivity$takePhoto$1$1$onCaptureSuccess$1$1", f = "CameraActivity.kt", l = {}, m = "invokeSuspend")
public final class CapturedBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The activity must be non-null whenever either entry point runs, because requireNonNull
    // throws a NullPointerException otherwise.
    public final CameraActivity activity;
    public final Bitmap bitmap;

    public CapturedBitmapCoroutine(CameraActivity cameraActivity, Bitmap bitmap, Continuation<? super CapturedBitmapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = cameraActivity;
        this.bitmap = bitmap;
    }

    @Override
    public Object invoke(Object scopeObj, Object continuationObj) {
        CoroutineScope scope = (CoroutineScope) scopeObj;
        Continuation continuation = (Continuation) continuationObj;
        CameraActivity cameraActivity = this.activity;
        Bitmap bitmap = this.bitmap;
        if (continuation != null) {
            continuation.getContext();
        }
        // The decode below runs in a scope created on the spot, not in the caller's scope, so
        // cancelling the caller does not cancel the launched work.
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        Objects.requireNonNull(cameraActivity);
        // A new callback is built for each start and tied to this activity; the decode coroutine
        // receives it as its result target.
        BitmapCaptureCallback resultCallback = new BitmapCaptureCallback(cameraActivity);
        Intrinsics.checkNotNullParameter(resultCallback, "resultBitmap");
        // The holder starts with a null element and is passed to the decode coroutine along with
        // the bitmap and the callback.
        Ref.ObjectRef<Bitmap> resultHolder = new Ref.ObjectRef<>();
        // Launch the bitmap processing coroutine, which reports to the callback
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (decodeScope, decodeContinuation) -> BitmapDecodeCoroutineKt.decodeBitmapCoroutine(resultHolder, bitmap, resultCallback, decodeContinuation));
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result is a failure, throwOnFailure rethrows its exception, so a failed
        // start never reaches the launch.
        ResultKt.throwOnFailure(result);
        CameraActivity cameraActivity = this.activity;
        Bitmap bitmap = this.bitmap;
        Objects.requireNonNull(cameraActivity);
        // As in invoke, the callback and the empty holder are created fresh here rather than
        // stored in fields.
        BitmapCaptureCallback resultCallback = new BitmapCaptureCallback(cameraActivity);
        Intrinsics.checkNotNullParameter(resultCallback, "resultBitmap");
        Ref.ObjectRef<Bitmap> resultHolder = new Ref.ObjectRef<>();
        // Same launch as in invoke, so the bitmap is handed on the same way on either path.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (decodeScope, decodeContinuation) -> BitmapDecodeCoroutineKt.decodeBitmapCoroutine(resultHolder, bitmap, resultCallback, decodeContinuation));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns a new instance with the same activity and bitmap references and the given
        // continuation; both references are shared, not copied.
        return (Continuation<Unit>) (Continuation) new CapturedBitmapCoroutine(this.activity, this.bitmap, (Continuation) continuation);
    }
}
