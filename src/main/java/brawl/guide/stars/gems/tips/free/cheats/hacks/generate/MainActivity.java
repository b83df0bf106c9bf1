package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.Button;

import brawl.guide.stars.gems.tips.free.cheats.hacks.generate.Contentido.Model;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Home screen whose buttons and interstitial ad are set up from a JSON config fetched once, on a
 * thread of its own, when onCreate runs.
 */
public class MainActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private Button btnGuia;
    private Button btnEntraBruto;
    private Button btnValoranos;

    // Encoded strings in Base64
    private String encodedFirstPart = "aHR0cHM6Ly8=";
    /**
     * Base64 pieces that buildConfigUrl() decodes and joins into the config address; both must stay
     * valid Base64.
     */
    private String encodedSecondPart = "cGFuZWwuYXBwd2ViY29kZS5jb20vYXBpL3YxL3B1YmxpYy9hcHBzLw==";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }

        // The thread policy stays lifted; the blocking execute() below runs off the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        OkHttpClient client = new OkHttpClient();

        // The trailing "g" continues the path that buildConfigUrl() ends with "/confi".
        Request request = new Request.Builder()
                .url(buildConfigUrl(encodedFirstPart, encodedSecondPart) + "g")
                .build();

        // The fetch runs on a thread of its own, so a slow network doesn't hold up the screen; the
        // setup runs back on the main thread once the config is in.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // On an IOException, or a body that is no config, nothing below runs, so no ad is
                // created and no button gets a listener.
                try (Response response = client.newCall(request).execute()) {

                    // A non-2xx response skips all setup in the same way.
                    if (response.isSuccessful()) {
                        final String myResponse = response.body().string();

                        Gson gson = new Gson();
                        // parsing
                        final Model model =
                                gson.fromJson(myResponse, Model.class);

                        // An empty body parses to null.
                        if (model == null) {
                            return;
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Initialise the Google Mobile Ads SDK.
                                MobileAds.initialize(MainActivity.this, model.getMobileAds());

                                // Create the InterstitialAd and set the adUnitId.
                                mInterstitialAd = new InterstitialAd(MainActivity.this);
                                mInterstitialAd.setAdUnitId(model.getInterstitialSetAdUnitId());

                                // Create an ad request.
                                AdRequest adRequest = new AdRequest.Builder().build();

                                // Start loading the ad now.
                                mInterstitialAd.loadAd(adRequest);

                                // On the "foto" path, closing the interstitial is the only way to reach
                                // GuideActivity, so this listener must stay attached.
                                mInterstitialAd.setAdListener(new AdListener() {

                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();

                                        Intent intent = new Intent(MainActivity.this, GuideActivity.class);
                                        startActivity(intent);
                                    }
                                });

                                btnGuia = findViewById(R.id.btnGuia);
                                btnGuia.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Only tipo "foto" goes through the ad, and a click before the ad has
                                        // loaded does nothing. Any other value opens GuideActivity directly.
                                        switch (model.getTipo()){
                                            case "foto":
                                                if(mInterstitialAd.isLoaded()) {
                                                    mInterstitialAd.show();
                                                }
                                                break;
                                                default:
                                                    Intent intent = new Intent(MainActivity.this, GuideActivity.class);
                                                    startActivity(intent);
                                        }

                                    }
                                });

                                btnEntraBruto = findViewById(R.id.btnEntraBruto);

                                if (model.getMostrarBotonIncentv()) {

                                    btnEntraBruto.setVisibility(View.VISIBLE);

                                    btnEntraBruto.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(MainActivity.this, EnterbulkActivity.class);
                                            startActivity(intent);
                                        }
                                    });

                                } else {

                                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                                    btnEntraBruto.setVisibility(View.INVISIBLE);

                                }

                                btnValoranos = findViewById(R.id.btnValoranos);
                                btnValoranos.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The Play Store app URI goes first and the web listing second, both built
                                        // from this app's package name.
                                        AdvertisingUtils.openMarketURL(
                                                btnValoranos.getContext(),
                                                "market://details?id=" + getPackageName(),
                                                "https://play.google.com/store/apps/details?id=" + getPackageName()

                                        );
                                    }
                                });
                            }
                        });
                    }
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Builds the config address: decoded first part, decoded second part, Base64 of this app's
     * package name, then "/confi". For example, package "ab" contributes YWI=, followed by the
     * newline that Base64.DEFAULT appends. Returns null only if UTF-8 is unsupported. The system
     * property config.base, when set, takes the place of the two decoded parts.
     */
    public String buildConfigUrl(String encodedFirstPart, String encodedSecondPart) {
        String packageName = getPackageName();
        String encodedPackage = "";
        String configUrl = "";

        try {
            byte[] dataPackage = packageName.getBytes("UTF-8");
            encodedPackage = Base64.encodeToString(dataPackage, Base64.DEFAULT);

            byte[] dataFirstPart = Base64.decode(encodedFirstPart, Base64.DEFAULT);
            String firstPart = new String(dataFirstPart, "UTF-8");

            byte[] dataSecondPart = Base64.decode(encodedSecondPart, Base64.DEFAULT);
            String secondPart = new String(dataSecondPart, "UTF-8");

            configUrl = System.getProperty("config.base", firstPart + secondPart) + encodedPackage + "/confi";

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        return configUrl;
    }

}
