/*
 * Subclasses AppCompatEditText with only the two-argument constructor that layout inflation calls,
 * adding no behaviour of its own.
 */
package translate.all.language.translatorapp.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The input field of the text translation screen: an EditText with the usual cut, copy and paste
 * actions.
 */
public class CutCopyPasteEditText extends AppCompatEditText {

    public CutCopyPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
