/*
 * Value holder for a piece of text with its id and bounding rectangle, plus a mutable rectScaled
 * flag. The constructor fills defaults selected by bits. equals and hashCode compare all four
 * fields, and toString prints them in declaration order. rectScaled is mutable and part of
 * hashCode, so changing it alters the hash of an object already used as a set element or map key.
 */
package app.camera.callbacks;

import android.graphics.Rect;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class TranslatedText {
    public final String id;
    public final String text;
    public final Rect boundingBox;
    public boolean rectScaled;

    // Bits of defaults: 1 generates the id, 2 empties the text, 4 uses an empty box, 8 clears rectScaled
    public TranslatedText(String id, String text, Rect boundingBox, boolean rectScaled, int defaults) {
        String resolvedId;
        // Example: defaults 5 (bits 1 and 4) generates a random UUID id and a fresh empty Rect,
        // and keeps text and rectScaled from the arguments.
        if ((defaults & 1) != 0) {
            resolvedId = UUID.randomUUID().toString();
        } else {
            resolvedId = id;
        }

        if ((defaults & 2) != 0) {
            text = "";
        }

        if ((defaults & 4) != 0) {
            boundingBox = new Rect();
        }

        boolean resolvedRectScaled = (defaults & 8) != 0 ? false : rectScaled;

        this.id = resolvedId;
        this.text = text;
        this.boundingBox = boundingBox;
        this.rectScaled = resolvedRectScaled;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("TranslatedText(id=").append(this.id);
        builder.append(", text=").append(this.text);
        builder.append(", boundingBox=").append(this.boundingBox);
        return builder.append(", rectScaled=").append(this.rectScaled).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and the sum multiplied by 31, with rectScaled contributing 1
        // or 0 last; a null id, text or boundingBox throws here.
        int result = this.id.hashCode() * 31;
        result = (this.text.hashCode() + result) * 31;
        result = (this.boundingBox.hashCode() + result) * 31;
        return result + (this.rectScaled ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TranslatedText) {
                TranslatedText that = (TranslatedText) other;
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.text, that.text) && Intrinsics.areEqual(this.boundingBox, that.boundingBox)) {
                    if (this.rectScaled == that.rectScaled) {
                        return true;
                    }
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
