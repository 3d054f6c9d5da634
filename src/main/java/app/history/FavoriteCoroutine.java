package app.history;

import e.l;
import e.p.a.p;

import app.bitmap.ExtensionsKt;

import translate.all.language.translatorapp.ui.history.HistoryActivity;

/**
 * Coroutine body for the favourite action. It shows the captured message on the activity as a
 * timed toast.
 */
@e.n.o.a.e_2(c = "translate.all.language.translatorapp.ui.history.HistoryActivity$onClickFavorite$1$1", f = "HistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class FavoriteCoroutine extends e.n.o.a.h_2 implements p {
    // The message is fixed at construction and passed into every new instance made below.
    public final /* synthetic */ String $contentMessage;
    public final /* synthetic */ HistoryActivity this$0;

    public FavoriteCoroutine(HistoryActivity historyActivity, String str, e.n.e_2<? super FavoriteCoroutine> continuation) {
        super(2, (e.n.e_2) continuation);
        this.this$0 = historyActivity;
        this.$contentMessage = str;
    }

    @Override // e.n.o.a.a
    public final e.n.e_2<l> a(Object obj, e.n.e_2<?> continuation) {
        return (e.n.e_2<l>) (e.n.e_2) new FavoriteCoroutine(this.this$0, this.$contentMessage, (e.n.e_2) continuation);
    }

    @Override // e.p.a.p
    public Object g(Object scope, Object continuation) {
        // Builds a new instance with the same activity and message, then runs its body once.
        return new FavoriteCoroutine(this.this$0, this.$contentMessage, (e.n.e_2) continuation).i(l.a);
    }

    @Override // e.n.o.a.a
    public final Object i(Object obj) {
        c.g.a.e_2.M(obj);
        ExtensionsKt.showTimedToast(this.this$0, this.$contentMessage);
        return l.a;
    }
}
