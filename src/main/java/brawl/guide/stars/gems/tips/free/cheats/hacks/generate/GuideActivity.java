package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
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

public class GuideActivity extends AppCompatActivity {

    private WebView vistaWebview;
    private InterstitialAd mInterstitialAd;
    private Button btnRegresar;
    private String encodedFirstPart = "aHR0cHM6Ly8=";
    private String encodedSecondPart = "cGFuZWwuYXBwd2ViY29kZS5jb20vYXBpL3YxL3B1YmxpYy9hcHBzLw==";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);

        // hide toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Crear política de hilos para acceso remoto
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Crear instancia del cliente HTTP
        OkHttpClient client = new OkHttpClient();
        // Crear petición
        Request request = new Request.Builder().url(buildConfigUrl(encodedFirstPart, encodedSecondPart) + "g").build();

        // La petición va en su propio hilo y la configuración vuelve al hilo principal
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = client.newCall(request).execute()) {
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        Model model = new Gson().fromJson(json, Model.class);
                        if (model == null) {
                            return;
                        }

                        final String tipo = model.getTipo();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //Inicializa publicidad
                                MobileAds.initialize(GuideActivity.this, model.getMobileAds());
                                //Inicializa el objeto para ejecutar un anuncio intersticial
                                mInterstitialAd = new InterstitialAd(GuideActivity.this);
                                mInterstitialAd.setAdUnitId(model.getInterstitialSetAdUnitId());
                                //Cargar anuncio
                                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                                //Acciones al cerrar el anuncio
                                mInterstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        //Volver a la actividad principal
                                        Intent intent = new Intent(GuideActivity.this,
                                                MainActivity.class);
                                        startActivity(intent);
                                    }
                                });

                                btnRegresar = findViewById(R.id.btnRegresar);
                                btnRegresar.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        switch(tipo) {
                                            case "foto":
                                                //Método para mostrar el anuncio intersticial
                                                if (mInterstitialAd.isLoaded()) {
                                                    mInterstitialAd.show();
                                                }
                                                break;
                                            case "propio":
                                                //Ir a publicidad propia
                                                Intent intent = new Intent(GuideActivity.this,
                                                        PubliPro.class);
                                                startActivity(intent);
                                                break;
                                            default:
                                                Intent intent4 = new Intent(GuideActivity.this,
                                                        PubliPro.class);
                                                startActivity(intent4);
                                                break;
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

        //------WebView de la guia-----------
        vistaWebview=findViewById(R.id.vistaWebview);
        vistaWebview.getSettings().setBuiltInZoomControls(false);
        vistaWebview.getSettings().setUseWideViewPort(true);
        vistaWebview.getSettings().setLoadWithOverviewMode(true);

        vistaWebview.loadUrl("file:///android_asset/index.html");


    }//------FIN de Metodo Principal Madre-----------

    public String buildConfigUrl(String encodedFirstPart, String encodedSecondPart) {
        String packageName = getPackageName();
        try {
            String encodedPackage = Base64.encodeToString(packageName.getBytes("UTF-8"), Base64.DEFAULT);
            byte[] dataFirstPart = Base64.decode(encodedFirstPart, Base64.DEFAULT);
            String firstPart = new String(dataFirstPart, "UTF-8");

            byte[] dataSecondPart = Base64.decode(encodedSecondPart, Base64.DEFAULT);
            String secondPart = new String(dataSecondPart, "UTF-8");

            return System.getProperty("config.base", firstPart + secondPart) + encodedPackage + "/confi";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

        }
        return null;

    }
}
