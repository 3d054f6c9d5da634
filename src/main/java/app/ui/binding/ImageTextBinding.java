/*
 * Pairs the full-screen layout's root with its image and label views, found by id once at
 * inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import translate.all.language.translatorapp.R;

public final class ImageTextBinding{

    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView label;


    public ImageTextBinding(ConstraintLayout root, ImageView image, TextView label) {
        this.root = root;
        this.image = image;
        this.label = label;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_full_screen, null, false);
        // The root is cast to ConstraintLayout, so that layout's root must be one; an id that is
        // not found leaves image or label null.
        return new ImageTextBinding((ConstraintLayout) root, root.findViewById(R.id.image), root.findViewById(R.id.label));
    }
}
