/*
 * Click handler that reads the first item of the system clipboard as text and opens the input
 * screen with it. After the click throttle and the activity lookup pass, it checks the clip
 * description, the presence of a primary clip, its item count and the first item's text, in that
 * order, and any failing check shows the copy-data toast. Whatever happens while reading, the
 * input intent built with the "clip_input" tag is started, with the "data_clip" extra holding the
 * text or null.
 */
package app.language.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.R;
import app.bitmap.ExtensionsKt;

public final class ClipboardPasteListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ClipboardPasteListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        // Clicks rejected by canClickNow do nothing at all, not even the toast.
        if (ExtensionsKt.canClickNow()) {
            Activity activity = ExtensionsKt.requireMainActivity(homeFragment);
            // With no activity the click is dropped, since both the clipboard lookup and the
            // intent need it as a Context.
            if (activity != null) {
                // Stays null unless every check below passes, and is sent as the extra in either
                // case.
                String pastedText = null;
                try {
                    Object systemService = activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // instanceof is false for null, so a missing clipboard service skips all
                    // reading and shows no toast, yet the screen below still opens.
                    if (systemService instanceof ClipboardManager) {
                        ClipboardManager clipboardManager = (ClipboardManager) systemService;
                        if (clipboardManager != null) {
                            ClipDescription primaryClipDescription = clipboardManager.getPrimaryClipDescription();
                            // Every failure path shows the msg_copy_data toast and leaves pastedText
                            // null.
                            if (primaryClipDescription == null) {
                                String message = activity.getString(R.string.msg_copy_data);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_copy_data)");
                                ExtensionsKt.showTimedToast(activity, message);
                            } else if (homeFragment.hasTextContent(primaryClipDescription)) {
                                if (clipboardManager.hasPrimaryClip()) {
                                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                                    if (primaryClip == null) {
                                        String message = activity.getString(R.string.msg_copy_data);
                                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_copy_data)");
                                        ExtensionsKt.showTimedToast(activity, message);
                                    } else if (primaryClip.getItemCount() > 0) {
                                        ClipData.Item firstItem = primaryClip.getItemAt(0);
                                        if (firstItem == null) {
                                            String message = activity.getString(R.string.msg_copy_data);
                                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_copy_data)");
                                            ExtensionsKt.showTimedToast(activity, message);
                                        } else {
                                            // Text is taken from the first item only, and later
                                            // items are ignored; a null text makes toString throw,
                                            // which the catch below absorbs.
                                            String clipText = firstItem.getText().toString();
                                            // An empty string counts as no data, e.g. a clip
                                            // holding "" shows the toast rather than opening the
                                            // screen with blank text.
                                            if (Intrinsics.areEqual(clipText, "")) {
                                                String message = activity.getString(R.string.msg_copy_data);
                                                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_copy_data)");
                                                ExtensionsKt.showTimedToast(activity, message);
                                            } else {
                                                pastedText = clipText;
                                            }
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
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Runs outside the try, so it follows both a successful read and every toast path.
                Intent intent = ExtensionsKt.createInputIntent(activity, "clip_input");
                intent.putExtra("data_clip", pastedText);
                activity.startActivity(intent);
            }
        }
    }
}
