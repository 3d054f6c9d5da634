package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root, image and label views of one layout; all three are fixed once constructed.
 */
public final class ImageTextBinding{

    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView label;


    public ImageTextBinding(ConstraintLayout root, ImageView image, TextView label) {
        this.root = root;
        this.image = image;
        this.label = label;
    }
}
