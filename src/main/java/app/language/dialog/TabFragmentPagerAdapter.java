/*
 * ViewPager adapter whose pages are fragments held in an ordered list and placed through one
 * FragmentManager transaction per update cycle. instantiateItem and destroyItem queue add, attach
 * and detach operations on currentTransaction, which they open lazily. finishUpdate commits the
 * transaction immediately and then clears it. Pages are matched to existing fragments by a tag
 * built from the container id and the position.
 */
package app.language.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Objects;

public final class TabFragmentPagerAdapter extends PagerAdapter {
    public FragmentTransaction currentTransaction = null;
    public Fragment currentPrimaryFragment = null;
    public final ArrayList<Fragment> fragments;
    public final FragmentManager fragmentManager;
    public boolean executingTransaction;

    public TabFragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.fragments = new ArrayList<>();
    }

    /**
     * Builds the page tag, e.g. container id 5 and position 2 give "android:switcher:5:2". The add
     * and the lookup must use this same string.
     */
    public static String makeFragmentName(int viewId, long id) {
        StringBuilder sb = new StringBuilder();
        sb.append("android:switcher:");
        sb.append(viewId);
        sb.append(':');
        sb.append(id);
        return sb.toString();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        FragmentTransaction transaction = currentTransaction;
        Objects.requireNonNull(transaction);
        // Detach keeps the fragment in the manager, so a later instantiateItem finds it by tag
        // instead of adding a second copy.
        transaction.detach(fragment);
        if (fragment.equals(currentPrimaryFragment)) {
            currentPrimaryFragment = null;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void finishUpdate(ViewGroup container) {
        FragmentTransaction transaction = currentTransaction;
        if (transaction != null) {
            // executingTransaction stops a nested commit while one is running; in that case this
            // call skips the commit but still clears currentTransaction. The finally block resets
            // the flag even if the commit throws.
            if (!executingTransaction) {
                try {
                    executingTransaction = true;
                    // Applies the queued changes synchronously, and does not throw if the manager
                    // has already saved its state.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    executingTransaction = false;
                }
            }
            currentTransaction = null;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return fragments.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void startUpdate(ViewGroup container) {
        // A container without an id cannot yield distinct page tags, so it is refused with
        // IllegalStateException.
        if (container.getId() == View.NO_ID) {
            StringBuilder sb = new StringBuilder();
            sb.append("ViewPager with adapter ");
            sb.append(this);
            sb.append(" requires a view id");
            throw new IllegalStateException(sb.toString());
        }
    }

    /** A page's fragment is re-attached when the manager still holds it, else added under its tag. */
    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        String name = makeFragmentName(container.getId(), position);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            currentTransaction.attach(fragment);
        } else {
            // Positions index the fragments list directly, so when no tagged fragment exists, a
            // position at or past its size throws IndexOutOfBoundsException.
            fragment = fragments.get(position);
            currentTransaction.add(container.getId(), fragment, name);
        }
        return fragment;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        // A page matches a view only when that view is the very same object as its fragment's root
        // view.
        return ((Fragment) object).getView() == view;
    }

    public final void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
}
