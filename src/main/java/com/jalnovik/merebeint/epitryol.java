/*
 * Shows a splash animation and then opens bigrse. The animation's start fires a config request to
 * the backend, but the move to bigrse at the animation's end does not wait for it. Navigation
 * therefore happens whether the request succeeds, fails or is still running, and the splash
 * finishes itself so that Back does not return to it.
 */
package com.jalnovik.merebeint;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.britevia.agoyie.IkehDatabase;
import com.britevia.cepawa.NetworkUtils;
import com.sdsmdg.tastytoast.TastyToast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class epitryol extends AppCompatActivity {

    ImageView imageView;
    IkehDatabase localDb;

    /**
     * Static and reset on each onCreate; sent as the "tadondo" query parameter.
     */
    public static String packageName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bejoralu);

        packageName = getApplicationContext().getPackageName();

        localDb = new IkehDatabase(getApplicationContext());

        imageView = findViewById(R.id.imageView);
        Animation anim = AnimationUtils.loadAnimation(this,R.anim.animasi);
        // The animation only begins on the next draw, so the listener attached below still gets
        // the start callback.
        imageView.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Offline, only the error toast is shown; the move to bigrse still happens at the
                // animation's end.
                if (NetworkUtils.isNetworkAvailable(epitryol.this)) {
                    String uri = "https://backend.example/segenap/" + getString(R.string.direct) + "?home=00&"+"tadondo="+packageName;
                    new ConfigTask().execute(uri);
                }else {
                    TastyToast.makeText(epitryol.this, getString(R.string.conne_msg1), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Intent a = new Intent(getApplicationContext(), bigrse.class);
                startActivity(a);
                // Finishing removes the splash from the back stack.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private class ConfigTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return NetworkUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // An empty or null response shows the nodata toast; the move to bigrse is not
            // affected.
            if(result != null && result.length() != 0){

                try {
                    // Here "STREAME" must be an object holding an "ikeh" array, and its first
                    // element is read. A JSONException is only printed.
                    JSONObject jsonRootObject = new JSONObject(result);
                    //Get the instance of JSONArray that contains JSONObjects
                    JSONObject jsonObject = jsonRootObject.getJSONObject("STREAME");
                    JSONArray jsonArray = jsonObject.getJSONArray("ikeh");
                    jsonObject = jsonArray.getJSONObject(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // no data received
                TastyToast.makeText(epitryol.this, getString(R.string.nodata), TastyToast.LENGTH_LONG, TastyToast.ERROR);
            }
        }
    }
}
