/*
 * Translates a text between two language codes over HTTP as a background AsyncTask and hands the
 * result to a TranslateListener on the UI thread. The constructor fills the shared
 * Constants.translationUrl template once from FileIOUtils, and setParams must supply text and
 * languages before execute, since doInBackground ignores its arguments. translate builds the
 * request URL, reads the whole response, and processData joins the first string of each segment in
 * the JSON reply.
 */
package com.syrira.tamilvoicetranslator;

import android.content.Context;
import android.os.AsyncTask;

import com.syrira.helper.FileIOUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;

public class Translator extends AsyncTask<String, Void, String> {

    private String text = "";
    private String sourceLang = "";
    private String targetLang = "";
    private TranslateListener listener;

    public Translator(Context ctx, TranslateListener listener){
        this.listener = listener;

        // The URL template is static and shared, so only the first Translator created while it is
        // still empty loads it; later instances reuse it.
        if(Constants.translationUrl.equals("")){
            Constants.translationUrl = FileIOUtils.getProvider(ctx);
        }
    }


    /**
     * translate text
     * @return text
     * @throws IOException
     * @throws JSONException
     */
    private String translate() throws IOException, JSONException {
       // replace ## with source lang code, ** with target lang code
        String url = Constants.translationUrl.replace("##",sourceLang).replace("**", targetLang) + URLEncoder.encode(text,"UTF-8");
        URL obj = new URL(url);
        HttpURLConnection con = (HttpURLConnection) obj.openConnection();
        con.setRequestProperty("User-Agent", "Mozilla/5.0");
        BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
        String inputLine;

        StringBuffer response = new StringBuffer();
        try {
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
        } finally {
            in.close();
        }

        return processData(response.toString());
    }

    /**
     * Expects a nested JSON array and reads only its first element, a list of segments; from each
     * segment it takes index 0, skipping values equal to "null". For example
     * [[["Hello","x"],["world","y"]]] gives " Hello world", trimmed to "Hello world".
     */
    private String processData(String result) throws JSONException {
        JSONArray responseArray = new JSONArray(result);
        JSONArray arrayOfHits = responseArray.getJSONArray(0);
        String onlyResult = "";
        for (int i=0; i < arrayOfHits.length() ; i++){
            JSONArray sentence = arrayOfHits.getJSONArray(i);
            for(int j=0; j < 1; j++){
                String temp = sentence.getString(j);
                if(temp != null && ! temp.equals("null")){
                    onlyResult += " " + temp;
                }

            }
        }

        return onlyResult.trim();

    }

    @Override
    protected void onPostExecute(String s) {
        listener.onTranslated(s);
    }

    @Override
    protected String doInBackground(String... strings) {
        String result = "";
        // Any failure, from network, URL or JSON, is printed and leaves the result empty, so the
        // listener still receives a string.
        try{
            result = translate();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Must be called before execute, because translate reads these fields rather than the execute
     * arguments.
     */
    public void setParams(String text, String sourceLang, String targetLang){

        this.text = text;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;

    }

    public interface TranslateListener {
        public void onTranslated(String text);
    }
}
