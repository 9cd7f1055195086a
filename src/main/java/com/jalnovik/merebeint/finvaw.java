/*
 * Shows the app's privacy policy in a WebView. onCreate sets up the toolbar and, when online,
 * starts MyTaskAbout. Its onPreExecute and onPostExecute swap the progress bar and the web view,
 * and once htmlPrivacy is set, setResult wraps it in a styled page and loads it. Offline, no
 * request is made and no message is shown.
 */
package com.jalnovik.merebeint;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.britevia.cepawa.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class finvaw extends AppCompatActivity {

    ProgressBar mProgressBar;
    WebView webView;
    /**
     * Static and reset in each onCreate; sent as the "tadondo" query parameter.
     */
    public static String packageName;
    /**
     * Null until a response element with "app_privacy_policy" has been parsed; setResult expects
     * it set.
     */
    String htmlPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ifitcant);

        packageName = getApplicationContext().getPackageName();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.menu_privacy));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        webView = findViewById(R.id.webView);
        mProgressBar = findViewById(R.id.progressBar);

        if (NetworkUtils.isNetworkAvailable(this)) {
            String uri = "https://backend.example/segenap/" + getString(R.string.direct) + "?app_details=0&"+"tadondo="+packageName;
            new MyTaskAbout().execute(uri);
        }
    }

    private void setResult() {
        String mime = "text/html;charset=UTF-8";
        String encoding = "utf-8";
        String str;
        String akhir = "</body></html>";

        // The style loads a font from the app's assets and sets grey, justified body text.
        String gaya = "<style type=\"text/css\">" +
                "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/Oswald.ttf\")}" +
                "body{font-family: MyFont;color: #525252;text-align:justify}" +
                "</style>";
        String awal = "<html><head>"+gaya+"</head><body>";
        // The fetched fragment is wrapped in a minimal html/head/body document.
        str= awal +htmlPrivacy+ akhir;

        // The page is loaded from a string with no base url, using the given mime type and
        // encoding.
        webView.loadDataWithBaseURL(null, str, mime, encoding, null);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class MyTaskAbout extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress bar replaces the web view while the request runs.
            mProgressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);

        }

        @Override
        protected String doInBackground(String... params) {
            return NetworkUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mProgressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);

            if (result != null && result.length() != 0) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("STREAME");
                    // Every element overwrites htmlPrivacy, so the last element's policy wins. An
                    // empty array leaves it null.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);

                       htmlPrivacy = jsonObject.getString("app_privacy_policy");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // After a JSONException, whatever htmlPrivacy holds at that point is shown; without
                // any policy text the nodata toast is shown instead.
                if (htmlPrivacy == null) {
                    showToast(getString(R.string.nodata));
                } else {
                    setResult();
                }

            } else {
                // An empty or null response shows the nodata toast and leaves the web view blank.
                showToast(getString(R.string.nodata));
            }

        }
    }

    @Override
    public void onBackPressed() {
        // super is not called. If bigrse is already in the task, it comes to the front and the
        // activities above it are finished; otherwise a new bigrse starts on top.
        Intent a = new Intent(finvaw.this, bigrse.class);
        a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(a);
    }
}
