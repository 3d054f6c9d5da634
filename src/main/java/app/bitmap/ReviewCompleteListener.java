package app.bitmap;

/**
 * Holds no state, so the single shared INSTANCE serves every registration.
 */
public final class ReviewCompleteListener implements c.d.b.b.m.e_2 {
    public static final ReviewCompleteListener INSTANCE = new ReviewCompleteListener();

    @Override
    public final void a(c.d.b.b.m.j it) {
        it.k();
    }
}
