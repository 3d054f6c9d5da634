package app.bitmap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translatorapp.R;
import translate.all.language.translatorapp.ui.full.FullScreenActivity;
import translate.all.language.translatorapp.ui.inputscreen.InputActivity;
import translate.all.language.translatorapp.ui.languages.LanguagesActivity;
import translate.all.language.translatorapp.ui.main.MainActivity;

public abstract class ExtensionsKt {
    public static final String[] translatableLanguageCodes = new String[]{"en", "ar", "bn", "zh", "fr", "de", "hi", "in", "it", "ms", "ko", "ja", "ru", "sv", "da", "nl", "th", "iw", "tr", "pt", "ku", "fa", "es"};

    /**
     * Re-encodes as JPEG, which drops any alpha, and returns a decoded copy. Quality starts at
     * 100, then 90, 80 and so on, until the output is at most 1024 KiB.
     */
    public static final Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int quality = 90;
        // Uses integer division: 1,049,599 bytes gives 1024 and ends the loop, while 1,049,600
        // gives 1025 and retries.
        while ((baos.toByteArray().length / 1024) > 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        ByteArrayInputStream jpegStream = new ByteArrayInputStream(baos.toByteArray());
        // decodeStream returns null when the bytes cannot be decoded, so callers may receive null.
        Bitmap compressedBitmap = BitmapFactory.decodeStream(jpegStream, null, null);
        try {
            baos.flush();
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return compressedBitmap;
    }

    /**
     * Sends a feedback email to the app's support email address.
     *
     * @param activity The activity calling this method.
     */
    public static void sendFeedbackEmail(Activity activity) {
        // Taps within 300 ms of the last accepted one do nothing.
        if (canClickNow()) {
            // Every launch into another app sets the isOutside flag first. In-app screens, the
            // full-screen text and the language picker, do not.
            setOutsideState(activity, true);
            String recipient = "feedback@app.example";
            String subject = activity.getResources().getString(R.string.email_subject);
            String body = "";
            String[] recipients = {recipient};
            // SENDTO with a bare mailto URI limits the chooser to email apps; the recipient goes
            // in EXTRA_EMAIL.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            Intent chooser = Intent.createChooser(intent, activity.getResources().getString(R.string.send_email));
            try {
                // Either start failure, AndroidRuntimeException or ActivityNotFoundException, ends
                // in the same alert.
                try {
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(chooser);
                } catch (AndroidRuntimeException ignored) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                    alert.setTitle(R.string.app_name);
                    alert.setMessage(activity.getResources().getString(R.string.message_intent_failed));
                    alert.setPositiveButton("OK", null);
                    alert.show();
                }
            } catch (ActivityNotFoundException ignored) {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(R.string.app_name);
                alert.setMessage(activity.getResources().getString(R.string.message_intent_failed));
                alert.setPositiveButton("OK", null);
                alert.show();
            }
        } else {
            return;
        }
    }

    /**
     * Creates a custom dialog with the given parameters.
     *
     * @param layoutResId The layout resource id to be used for the dialog.
     * @param themeId     The theme id to be used for the dialog.
     * @return The dialog created with the given parameters.
     */
    public static Dialog createCustomDialog(Activity activity, int layoutResId, int themeId) {
        // The dialog cannot be closed by back or by an outside tap, so code must dismiss it. The
        // no-title feature is requested before setContentView, as Android requires.
        Dialog dialog = new Dialog(activity, themeId);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layoutResId);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // A transparent background lets the layout's own shape show.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.dimAmount = 0.7F;
        }
        return dialog;
    }
    /**
     * Throws ClassCastException unless getActivity() yields a MainActivity; a null result passes through.
     */
    public static final Activity requireMainActivity(Fragment fragment) {
        return (MainActivity) fragment.getActivity();
    }

    public static final void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Global 300 ms debounce. Rejected calls keep the old stamp: after a tap accepted at 1000 ms,
     * taps at 1200 and 1290 are refused and one at 1300 is accepted.
     */
    public static boolean canClickNow() {
        if (SystemClock.elapsedRealtime() - UiCallbacks.lastClickTime < 300) {
            return false;
        } else {
            UiCallbacks.lastClickTime = SystemClock.elapsedRealtime();
            return true;
        }
    }

    /**
     * Returns false only for codes in this list; null and unlisted codes count as translatable.
     */
    public static boolean isTranslatableLanguage(String code) {
        // Check if the language is in the list of unsupported languages
        boolean isExcluded = Intrinsics.areEqual(code, "be") || Intrinsics.areEqual(code, "bs") || Intrinsics.areEqual(code, "ceb") || Intrinsics.areEqual(code, "co") || Intrinsics.areEqual(code, "eo") || Intrinsics.areEqual(code, "fy") || Intrinsics.areEqual(code, "ht") || Intrinsics.areEqual(code, "ha") || Intrinsics.areEqual(code, "haw") || Intrinsics.areEqual(code, "hmn") || Intrinsics.areEqual(code, "ig") || Intrinsics.areEqual(code, "ga") || Intrinsics.areEqual(code, "kk") || Intrinsics.areEqual(code, "ku") || Intrinsics.areEqual(code, "ky") || Intrinsics.areEqual(code, "la") || Intrinsics.areEqual(code, "lb") || Intrinsics.areEqual(code, "mg") || Intrinsics.areEqual(code, "mt") || Intrinsics.areEqual(code, "mi") || Intrinsics.areEqual(code, "ps") || Intrinsics.areEqual(code, "gd") || Intrinsics.areEqual(code, "sn") || Intrinsics.areEqual(code, "sd") || Intrinsics.areEqual(code, "so") || Intrinsics.areEqual(code, "tg") || Intrinsics.areEqual(code, "cy") || Intrinsics.areEqual(code, "xh") || Intrinsics.areEqual(code, "yi") || Intrinsics.areEqual(code, "yo") || Intrinsics.areEqual(code, "zu");

        // Supported only if the language is not in that list
        return !isExcluded;
    }
    /**
     * Same rule as above: null and unlisted codes count as supported.
     */
    public static boolean isLanguageDetectionSupported(String code) {
        // Supported unless the language is in the list below
        return !Intrinsics.areEqual(code, "sq") && !Intrinsics.areEqual(code, "am") && !Intrinsics.areEqual(code, "hy") && !Intrinsics.areEqual(code, "be") && !Intrinsics.areEqual(code, "bg") && !Intrinsics.areEqual(code, "ceb") && !Intrinsics.areEqual(code, "co") && !Intrinsics.areEqual(code, "ka") && !Intrinsics.areEqual(code, "gu") && !Intrinsics.areEqual(code, "ht") && !Intrinsics.areEqual(code, "he") && !Intrinsics.areEqual(code, "hmn") && !Intrinsics.areEqual(code, "jw") && !Intrinsics.areEqual(code, "kn") && !Intrinsics.areEqual(code, "kk") && !Intrinsics.areEqual(code, "ku") && !Intrinsics.areEqual(code, "ky") && !Intrinsics.areEqual(code, "lo") && !Intrinsics.areEqual(code, "la") && !Intrinsics.areEqual(code, "lv") && !Intrinsics.areEqual(code, "lt") && !Intrinsics.areEqual(code, "mk") && !Intrinsics.areEqual(code, "ml") && !Intrinsics.areEqual(code, "mi") && !Intrinsics.areEqual(code, "mr") && !Intrinsics.areEqual(code, "mn") && !Intrinsics.areEqual(code, "my") && !Intrinsics.areEqual(code, "ny") && !Intrinsics.areEqual(code, "ps") && !Intrinsics.areEqual(code, "fa") && !Intrinsics.areEqual(code, "pa") && !Intrinsics.areEqual(code, "sd") && !Intrinsics.areEqual(code, "su") && !Intrinsics.areEqual(code, "tg") && !Intrinsics.areEqual(code, "sl") && !Intrinsics.areEqual(code, "te") && !Intrinsics.areEqual(code, "xh") && !Intrinsics.areEqual(code, "yi");
    }

    /**
     * Opens the full screen activity for viewing the given text.
     *
     * @param text The text to be displayed in the full screen activity.
     */
    public static void openFullScreenText(Activity activity, String text) {
        if (canClickNow()) {
            Intent intent = new Intent(activity, FullScreenActivity.class);
            // This key must match the one FullScreenActivity reads.
            intent.putExtra("full_screen_text", text);
            activity.startActivity(intent);
        } else {
            return;
        }
    }

    /**
     * Creates an intent to start InputActivity with the specified input type.
     *
     * @param inputType The input type to use.
     * @return The intent to start InputActivity.
     */
    public static Intent createInputIntent(Activity activity, String inputType) {
        Intent intent = new Intent(activity, InputActivity.class);
        intent.putExtra("input_type", inputType);
        return intent;
    }

    /**
     * Opens the language selection activity for the specified type and selection.
     *
     * @param type      The type of language selection.
     * @param selection The selection passed to the language screen.
     */
    public static void openLanguageSelection(Activity activity, String type, String selection) {
        if (canClickNow()) {
            Intent intent = new Intent(activity, LanguagesActivity.class);
            // Uses the same extra keys as createLanguageSelectionIntent, so keep both in step.
            intent.putExtra("type", type);
            intent.putExtra("selection_type", selection);
            // Request code 10 identifies this result in the caller's onActivityResult.
            activity.startActivityForResult(intent, 10);
        } else return;
    }

    /**
     * Creates a new intent for the language selection activity.
     *
     * @param type      The type of language selection.
     * @param selection The selection passed to the language screen.
     * @return The intent for language selection.
     */
    public static Intent createLanguageSelectionIntent(Activity activity, String type, String selection) {
        Intent intent = new Intent(activity, LanguagesActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("selection_type", selection);
        return intent;
    }

    /**
     * Opens the given URL in a custom tab; errors are only printed.
     *
     * @param url The URL to open in the custom tab.
     */
    public static void openUrlInCustomTab(Activity activity, String url) {
        if (canClickNow()) {
            setOutsideState(activity, true);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Custom Tabs providers treat the intent as a tab only when EXTRA_SESSION is
                // present, even with a null binder. A fresh intent never has it.
                if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                    Bundle extras = new Bundle();
                    extras.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
                    intent.putExtras(extras);
                }

                intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
                intent.putExtras(new Bundle());
                // 0 is the default share state.
                intent.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT);
                intent.setData(Uri.parse(url));
                // Any exception is printed only; the user sees nothing.
                ContextCompat.startActivity(activity, intent, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            return;
        }
    }

    /**
     * Checks if the given permission has been granted to the app.
     *
     * @param permission the permission to check
     * @return true if the permission has been granted, false otherwise
     */
    public static boolean hasPermission(Activity activity, String permission) {
        int result = ContextCompat.checkSelfPermission(activity, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Saves a boolean value to the preferences under the given key.
     *
     * @param key   The key to use to store the boolean value
     * @param value The boolean value to store
     */
    public static void saveBooleanPreference(Context context, String key, boolean value) {
        PreferencesHelper prefs = PreferencesHelper.getInstance(context);
        prefs.putBoolean(key, value);
    }
    public static void openPlayStoreListing(Activity activity, String appPackageName) {
        setOutsideState(activity, true);
        try {
            // Tries the store app's scheme first and falls back to the web listing when no app
            // handles it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Intrinsics.stringPlus("market://details?id=", appPackageName))));
        } catch (ActivityNotFoundException ignored) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/hotspot/details?id=", appPackageName))));
        }
    }

    public static void setOutsideState(Context context, boolean value) {
        // Stored under the key "isOutside".
        PreferencesHelper.getInstance(context).putBoolean("isOutside", value);
    }

    public static void shareText(Activity activity, String word) {
        if (canClickNow()) {
            setOutsideState(activity, true);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, word);
            activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.share_using)));
        } else {
            return;
        }
    }

    public static final void showTimedToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();

        // Cancels the toast after one second, which is shorter than LENGTH_SHORT. The no-argument
        // Handler binds to the calling thread's looper, so call this from a thread that has one.
        new Handler().postDelayed(toast::cancel, 1000);
    }
    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    // The same helpers under the other names that the in-app screen's listeners use.
    public static void showToast(Context context, String message) { showTimedToast(context, message); }
    public static void saveBoolean(Context context, String key, boolean value) { saveBooleanPreference(context, key, value); }
    public static boolean isClickAllowed() { return canClickNow(); }
}
