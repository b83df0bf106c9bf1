/*
 * Shows a promotion screen driven by the same remote config as MainActivity. onCreate wires the
 * close image, then fetches the config on a worker thread, parses it with Gson into a Model, and
 * on the main thread loads the promo picture into imgAnun with Picasso. Tapping the picture sends
 * the user either to the store listing of the promoted package or to an outside web address, as
 * the config's enlazamosFueraPromo switch decides.
 */
package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import brawl.guide.stars.gems.tips.free.cheats.hacks.generate.Contentido.Model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PubliPro extends AppCompatActivity {

    private ImageView cierre;
    /**
     * Stays null until the config arrives and the main-thread block looks it up.
     */
    private ImageView anuncio;

    // Encoded strings in Base64
    private String encodedFirstPart = "aHR0cHM6Ly8=";
    /**
     * Must decode to the same text as MainActivity's copy, so both screens reach one config.
     */
    private String encodedSecondPart = "cGFuZWwuYXBwd2ViY29kZS5jb20vYXBpL3YxL3B1YmxpYy9hcHBzLw==";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.publi_pro);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        cierre = findViewById(R.id.imgCierre);
        cierre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new MainActivity on top without finishing this screen, so Back from
                // there returns here.
                Intent intent = new Intent(PubliPro.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // As in MainActivity, the thread policy stays lifted; the fetch below runs off the main
        // thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(buildConfigUrl(encodedFirstPart, encodedSecondPart) + "g")
                .build();

        // The fetch runs on a thread of its own, so a slow network doesn't hold up the screen; the
        // image and its tap handler are set back on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes the response, and with it the body stream, on every
                // path out of the block, including the early return.
                try (Response response = client.newCall(request).execute()) {

                    // A failed or non-2xx fetch, or a body that is no config, leaves imgAnun with no
                    // image and no click handler.
                    if (response.isSuccessful()) {
                        // string() reads the whole body into memory and can be called only once
                        // per response.
                        final String myResponse = response.body().string();

                        Gson gson = new Gson();
                        // parsing
                        final Model model =
                                gson.fromJson(myResponse, Model.class);

                        // An empty body parses to null.
                        if (model == null) {
                            return;
                        }

                        // Views may be touched only on the main thread, so the image and listener
                        // setup is posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                anuncio = findViewById(R.id.imgAnun);

                                // Picasso fetches and decodes off the main thread and sets the
                                // bitmap when ready, so this call returns at once.
                                Picasso.get().load(model.getImagenPubliPromoPro()).into(anuncio);

                                anuncio.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // false sends the user to the Play listing of
                                        // nombrePackagePromo; true opens urlFueraRedireccionPromo.
                                        if (model.getEnlazamosFueraPromo() == false) {
                                            String webUrl = "https://play.google.com/store/apps/details?id=" + model.getNombrePackagePromo();
                                            String storeUri = "market://details?id=" + model.getNombrePackagePromo();

                                            AdvertisingUtils.openMarketURL(
                                                    PubliPro.this,
                                                    storeUri,
                                                    webUrl
                                            );
                                        } else {
                                            Uri webpage = Uri.parse(model.getUrlFueraRedireccionPromo());
                                            // ACTION_VIEW hands the address to whichever app the
                                            // system resolves for it.
                                            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                                            startActivity(intent);
                                        }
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
     * Identical to MainActivity.buildConfigUrl. Both screens read the same config, so the two copies
     * must change together.
     */
    public String buildConfigUrl(String encodedFirstPart, String encodedSecondPart) {
        String packageName = getPackageName();
        String encodedPackage = "";
        String configUrl = "";

        try {
            byte[] dataPackage = packageName.getBytes("UTF-8");
            // DEFAULT flags append a newline, so the package segment ends in "\n" inside the
            // address.
            encodedPackage = Base64.encodeToString(dataPackage, Base64.DEFAULT);

            byte[] dataFirstPart = Base64.decode(encodedFirstPart, Base64.DEFAULT);
            String firstPart = new String(dataFirstPart, "UTF-8");

            byte[] dataSecondPart = Base64.decode(encodedSecondPart, Base64.DEFAULT);
            String secondPart = new String(dataSecondPart, "UTF-8");

            // The config.base property, when set, replaces the two decoded parts; the package
            // segment and "/confi" are appended either way.
            configUrl = System.getProperty("config.base", firstPart + secondPart) + encodedPackage + "/confi";

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // null is returned only when UTF-8 is unsupported.
            return null;
        }

        return configUrl;
    }

}
