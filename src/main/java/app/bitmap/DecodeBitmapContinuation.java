package app.bitmap;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that hands the bitmap in bitmapHolder to onBitmapDecoded. The holder is read
 * when the body runs, not when it is built, so it must be filled by then. An unset element reaches
 * the callback as null.
 */
@DebugMetadata(c="translate.all.language.translatorapp.utils.ExtensionKt$decodeBitMap$1$1", f="Extension.kt", l={}, m="invokeSuspend")
public final class DecodeBitmapContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<Bitmap, Unit> onBitmapDecoded;
    public final Ref.ObjectRef<Bitmap> bitmapHolder;

    DecodeBitmapContinuation(Function1<? super Bitmap, Unit> onBitmapDecoded, Ref.ObjectRef<Bitmap> bitmapHolder, Continuation<? super DecodeBitmapContinuation> completion) {
        super(2, (Continuation) completion);
        this.onBitmapDecoded = (Function1<Bitmap, Unit>) onBitmapDecoded;
        this.bitmapHolder = bitmapHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        DecodeBitmapContinuation decodeBitmapContinuation = new DecodeBitmapContinuation(onBitmapDecoded, bitmapHolder, (Continuation) completion);
        return (Continuation) decodeBitmapContinuation;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DecodeBitmapContinuation) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        onBitmapDecoded.invoke(bitmapHolder.element);
        return Unit.INSTANCE;
    }
}
