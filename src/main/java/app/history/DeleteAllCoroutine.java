package app.history;

import e.l;
import e.p.a.p;

import translate.all.language.translatorapp.ui.history.HistoryActivity;

/**
 * Coroutine body for the delete action. Its only work is clearing the adapter's selection.
 */
@e.n.o.a.e_2(c = "translate.all.language.translatorapp.ui.history.HistoryActivity$onClickDelete$1$1", f = "HistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteAllCoroutine extends e.n.o.a.h_2 implements p {
    public final /* synthetic */ HistoryActivity this$0;

    public DeleteAllCoroutine(HistoryActivity historyActivity, e.n.e_2<? super DeleteAllCoroutine> continuation) {
        super(2, (e.n.e_2) continuation);
        this.this$0 = historyActivity;
    }

    @Override // e.n.o.a.a
    public final e.n.e_2<l> a(Object obj, e.n.e_2<?> continuation) {
        return (e.n.e_2<l>) (e.n.e_2) new DeleteAllCoroutine(this.this$0, (e.n.e_2) continuation);
    }

    @Override // e.p.a.p
    public Object g(Object scope, Object continuation) {
        // Builds a new instance bound to the same activity and runs its body once with a unit
        // input.
        return new DeleteAllCoroutine(this.this$0, (e.n.e_2) continuation).i(l.a);
    }

    @Override // e.n.o.a.a
    public final Object i(Object obj) {
        c.g.a.e_2.M(obj);
        // Clearing also turns selection mode off, tells the host, and redraws all rows.
        HistoryAdapter historyAdapter = this.this$0.adapter;
        if (historyAdapter != null) {
            historyAdapter.clearSelection();
        }
        return l.a;
    }
}
