package app.bitmap;

import android.os.AsyncTask;

import app.data.RepositoryCallbacks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Returns null from the background step on any failure or cancellation. onPostExecute turns that
 * null into errorCallback(TRUE).
 */
public class TranslateTask extends AsyncTask<Void, Void, String> {
    public RepositoryCallbacks callback;
    public String text;
    public String sourceLanguage;
    public String targetLanguage;

    public TranslateTask(RepositoryCallbacks callback, String text, String sourceLanguage, String targetLanguage) {
        this.callback = callback;
        this.text = text;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    /**
     * Only sourceText is URL-encoded; sourceLang and targetLang are inserted as given. The reply's first element
     * is an array of segments, and each segment's element 0 is one translated piece.
     */
    public final String translate(String sourceLang, String targetLang, final String sourceText) throws IOException, JSONException {
        // The endpoint is a setting (system property "translate.endpoint"); the tests and the
        // README's start point it at the stand-in server of stubs/.
        String urlStr = System.getProperty("translate.endpoint", "https://translate.googleapis.com/translate_a/single") + "?client=gtx&sl="
                + sourceLang + "&tl=" + targetLang + "&dt=t&q=" + URLEncoder.encode(sourceText, "UTF-8");
        URL url = new URL(urlStr);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0");
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
        StringBuffer response = new StringBuffer();
        String inputLine;

        while ((inputLine = bufferedReader.readLine()) != null) {
            if (isCancelled()) {
                return null;
            }
            response.append(inputLine);
        }
        bufferedReader.close();

        // A reply of any other shape throws a JSONException or ClassCastException. doInBackground
        // turns either into null.
        JSONArray jsonArray = new JSONArray(response.toString());
        jsonArray = (JSONArray) jsonArray.get(0);

        String translatedText = "";

        for (int i = 0; i < jsonArray.length(); i++) {
            if (isCancelled()) {
                return null;
            }
            JSONArray innerJsonArray = (JSONArray) jsonArray.get(i);
            String text = innerJsonArray.get(0).toString();

            // A JSON null piece prints as "null" and is skipped; text that merely contains those
            // letters is kept.
            if (!innerJsonArray.isNull(0)) {
                translatedText = translatedText + text;
            }
        }
        return translatedText;
    }

    @Override
    public String doInBackground(Void... voids) {
        try {
            return translate(sourceLanguage, targetLanguage, text);
        }catch (Exception e){
            return null;
        }
    }


    /**
     * AsyncTask skips this method after cancellation. Success reports callback.sourceText, not
     * this task's text field.
     */
    @Override
    public void onPostExecute(String translatedText) {
        super.onPostExecute(translatedText);

        if (callback != null) {
            if (translatedText != null) {
                if (null != callback.resultCallback) {
                    callback.resultCallback.invoke(callback.sourceText, translatedText);
                }
            } else {
                if (null != callback.errorCallback) {
                    callback.errorCallback.invoke(Boolean.TRUE);
                }
            }
        }
    }
}
