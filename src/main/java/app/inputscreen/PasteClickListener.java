/*
 * Takes the first item of the primary clipboard clip and, if it holds non-empty text, removes the
 * system line separator from it. It then writes the result into the activity's input and switches
 * the activity to the active input state. Each check along the way leads to the same msg_copy_data
 * toast when it fails: description present, text type via hasTextClip, primary clip present, at
 * least one item, non-null item, and non-empty text. A missing ClipboardManager does nothing at
 * all. Any exception raised inside is caught and printed, so it never leaves onClick.
 */
package app.inputscreen;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.bitmap.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.inputscreen.InputActivity;

/**
 * Handles click events for pasting text from the clipboard.
 * Puts the clipboard text, without line breaks, into the input and activates the input state.
 * Shows a toast message if clipboard data is unavailable or invalid.
 */
public final class PasteClickListener implements View.OnClickListener {
    public final InputActivity activity;

    @Override
    public final void onClick(View view) {
        InputActivity activity = this.activity;
        try {
            Object systemService = activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The instanceof test turns an unexpected service object into null, and that case ends
            // the click silently with no toast.
            ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
            if (clipboardManager != null) {
                ClipDescription description = clipboardManager.getPrimaryClipDescription();
                if (description != null) {
                    // The activity's hasTextClip decides from the description whether the clip
                    // counts as text.
                    boolean isTextAvailable = activity.hasTextClip(description);
                    if (isTextAvailable) {
                        if (clipboardManager.hasPrimaryClip()) {
                            ClipData clipData = clipboardManager.getPrimaryClip();
                            // Only index 0 is ever read; the count check keeps getItemAt from
                            // being called on an empty clip.
                            if (clipData != null && clipData.getItemCount() > 0) {
                                ClipData.Item item = clipData.getItemAt(0);
                                if (item != null) {
                                    // An item without text makes getText return null, and the
                                    // exception from toString goes to the catch below with no
                                    // toast.
                                    String copiedText = item.getText().toString();
                                    // An empty string goes to the toast branch instead of clearing
                                    // the input.
                                    if (copiedText != null && (copiedText.length() != 0) && !Intrinsics.areEqual(copiedText, "")) {
                                        // Remove the line breaks from the clipboard text
                                        String lineSeparator = System.getProperty("line.separator");
                                        String singleLineText = null;
                                        if (lineSeparator != null) {
                                            // The match is case-sensitive, and every occurrence is
                                            // replaced, not just the first.
                                            singleLineText = StringsKt.replace(copiedText, lineSeparator, "", false);
                                        }
                                        activity.setInputText(String.valueOf(singleLineText));
                                        // The text is set first, so the active input state is
                                        // entered with the pasted content already in place.
                                        activity.setActiveInputState();
                                    } else {
                                        String message = activity.getString(R.string.msg_copy_data);

                                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_copy_data)");
                                        ExtensionsKt.showTimedToast(activity, message);
                                    }
                                } else {
                                    String message = activity.getString(R.string.msg_copy_data);
                                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_copy_data)");
                                    ExtensionsKt.showTimedToast(activity, message);
                                }
                            } else {
                                String message = activity.getString(R.string.msg_copy_data);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_copy_data)");
                                ExtensionsKt.showTimedToast(activity, message);
                            }
                        } else {
                            String message = activity.getString(R.string.msg_copy_data);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_copy_data)");
                            ExtensionsKt.showTimedToast(activity, message);
                        }
                    } else {
                        String message = activity.getString(R.string.msg_copy_data);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_copy_data)");
                        ExtensionsKt.showTimedToast(activity, message);
                    }
                } else {
                    String message = activity.getString(R.string.msg_copy_data);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_copy_data)");
                    ExtensionsKt.showTimedToast(activity, message);
                }

            }
        } catch (Exception e) {
            // Caught exceptions are only printed; the user sees no toast for them.
            e.printStackTrace();
        }
    }

    public PasteClickListener(InputActivity activity) {
        this.activity = activity;
    }
}
