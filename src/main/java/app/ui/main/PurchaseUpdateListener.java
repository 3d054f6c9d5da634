package app.ui.main;

import translate.all.language.translatorapp.ui.main.MainActivity;

public final class PurchaseUpdateListener implements c.b.a.a.b_2{
    public final MainActivity mainActivity;
    public PurchaseUpdateListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;

    }
    @Override
    public final void a(c.b.a.a.h_2 result) {
        final MainActivity mainActivity = this.mainActivity;
        int initialTabIndex = MainActivity.INITIAL_TAB_INDEX;

        mainActivity.updateProStatus(true);
    }
}
