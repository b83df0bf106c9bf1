package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import brawl.guide.stars.gems.tips.free.cheats.hacks.generate.Contentido.Mensajitos;
import brawl.guide.stars.gems.tips.free.cheats.hacks.generate.Contentido.Model;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class EnterbulkActivity extends AppCompatActivity implements RatingDialogListener {

    private InterstitialAd mInterstitialAd;

    private TextView cajaUser, cajaSuerte, cajaTxtMensaje;
    private EditText eTNombre, eTSuerteN;
    private Button btnEnviar;
    int reseteoPubli = 0;
    private String encodedFirstPart = "aHR0cHM6Ly8=";

    private String encodedSecondPart = "cGFuZWwuYXBwd2ViY29kZS5jb20vYXBpL3YxL3B1YmxpYy9hcHBzLw==";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterbulk_activity);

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
                        String language = Locale.getDefault().getLanguage();
                        Model model = new Gson().fromJson(json, Model.class);
                        if (model == null) {
                            return;
                        }

                        final Mensajitos white = model.getMensajito(language,"white");

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cajaUser = findViewById(R.id.cajaUser);
                                cajaUser.setText(white.getM_3());

                                cajaSuerte = findViewById(R.id.cajaSuerte);
                                cajaSuerte.setText(white.getM_4());

                                cajaTxtMensaje = findViewById(R.id.cajaTxtMensaje);
                                cajaTxtMensaje.setText(white.getM_5());

                                //Inicializa publicidad
                                MobileAds.initialize(EnterbulkActivity.this, model.getMobileAds());
                                //Inicializa el objeto para ejecutar un anuncio intersticial
                                mInterstitialAd = new InterstitialAd(EnterbulkActivity.this);
                                mInterstitialAd.setAdUnitId(model.getInterstitialSetAdUnitId());

                                //Capturamos las entradas de los textos de los EditText
                                eTNombre = findViewById(R.id.eTNombre);
                                eTSuerteN = findViewById(R.id.eTSuerteN);

                                btnEnviar = findViewById(R.id.btnEnviar);
                                btnEnviar.setText(white.getM_6());

                                btnEnviar.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (eTNombre.getText().toString().isEmpty()){
                                            Toast.makeText(
                                                    getApplicationContext(),white.getM_1(),
                                                    Toast.LENGTH_LONG).show();
                                        } else if (eTSuerteN.getText().toString().isEmpty()){
                                            Toast.makeText(
                                                    getApplicationContext(),white.getM_2(),
                                                    Toast.LENGTH_LONG).show();
                                        }
                                        else if (new BigInteger(eTSuerteN.getText().toString()).compareTo(BigInteger.valueOf(250)) > 0){
                                            //Diálogo informativo
                                            AlertDialog.Builder builder = new AlertDialog.Builder(EnterbulkActivity.this);
                                            builder.setTitle(white.getM_7());
                                            builder.setMessage(white.getM_8());
                                            builder.setNegativeButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    eTSuerteN.setText(Integer.toString(250));
                                                }
                                            });
                                            builder.show();
                                        } else {
                                            AlertDialog.Builder dialogo =new AlertDialog.Builder(EnterbulkActivity.this);
                                            dialogo.setTitle(white.getM_9());
                                            dialogo.setMessage(white.getM_10()+eTSuerteN.getText().toString()+white.getM_11()+eTNombre.getText().toString()+"?");
                                            dialogo.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    lanzamientoFLJ(eTNombre.getText().toString(),eTSuerteN.getText().toString());
                                                }
                                            });
                                            dialogo.setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });
                                            dialogo.show();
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

    public void lanzamientoFLJ(final String nombre, final String suerte){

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
                        String language = Locale.getDefault().getLanguage();
                        final Model model = new Gson().fromJson(json, Model.class);
                        if (model == null) {
                            return;
                        }

                        final Mensajitos white = model.getMensajito(language,"white");

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //Cargar anuncio
                                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                                //Acciones ante los eventos del anuncio
                                mInterstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClicked() {
                                        super.onAdClicked();
                                        reseteoPubli = 1;
                                    }

                                    @Override
                                    public void onAdOpened() {
                                        super.onAdOpened();

                                    }

                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        if (reseteoPubli > 0) {
                                            AlertDialog.Builder dialogo = new AlertDialog.Builder(EnterbulkActivity.this);
                                            dialogo.setTitle(white.getmT_12());
                                            dialogo.setMessage(Html.fromHtml(white.getmT_13()+"<b>"+nombre+"</b>"+white.getmT_14()+"<b>"+suerte+"</b>"+white.getmT_15()));
                                            dialogo.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (model.getIncentivaComentarios()) {
                                                        new AppRatingDialog.Builder()
                                                                .setPositiveButtonText(R.string.enviar)
                                                                .setNegativeButtonText(R.string.cancelar)
                                                                .setNoteDescriptions(Arrays.asList(getString(R.string.muymal), getString(R.string.nomegusta), getString(R.string.bienmegusta), getString(R.string.mubienmegusta), getString(R.string.excelente)))
                                                                .setDefaultRating(5)
                                                                .setTitle(white.getmT_16())
                                                                .setDescription(white.getmT_17() + model.getPalabraClaveComentarios() +white.getmT_18())
                                                                .setHint(R.string.escribecomentario)
                                                                .create(EnterbulkActivity.this)
                                                                .show();
                                                    }
                                                    else {
                                                        new AppRatingDialog.Builder()
                                                                .setPositiveButtonText(R.string.enviar)
                                                                .setNegativeButtonText(R.string.cancelar)
                                                                .setNoteDescriptions(Arrays.asList(getString(R.string.muymal), getString(R.string.nomegusta), getString(R.string.bienmegusta), getString(R.string.mubienmegusta), getString(R.string.excelente)))
                                                                .setDefaultRating(5)
                                                                .setTitle(white.getM_19())
                                                                .setDescription(white.getM_20())
                                                                .setHint(R.string.escribecomentario)
                                                                .create(EnterbulkActivity.this)
                                                                .show();
                                                    }
                                                }
                                            });
                                            dialogo.show();
                                        }
                                        else{
                                            AlertDialog.Builder dialogo = new AlertDialog.Builder(EnterbulkActivity.this);
                                            dialogo.setTitle(white.getM_21());
                                            dialogo.setMessage(Html.fromHtml(white.getM_22()));
                                            dialogo.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });
                                            dialogo.show();
                                        }
                                    }
                                });

                                //Inicia una barra de progreso interna
                                final ProgressDialog progressDialog = new ProgressDialog(EnterbulkActivity.this);
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                progressDialog.setTitle(white.getmEnb_23());
                                progressDialog.setMax(100);
                                progressDialog.setMessage(white.getmEnb_24());
                                progressDialog.setCancelable(false);
                                progressDialog.show();

                                // Iniciamos un hilo como tarea asíncrona
                                new Thread(new Runnable() {
                                    int iteracion = 0;

                                    @Override
                                    public void run() {
                                        while (iteracion < 100) {
                                            try {
                                                Thread.sleep(obtenNumeroSegundos(100, 1000));

                                                // Actualizando la barra de progreso
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progressDialog.incrementProgressBy(1);
                                                        if (progressDialog.getProgress() > 21 && progressDialog.getProgress() < 42) {
                                                            puntosProceso();
                                                            progressDialog.setMessage(white.getmEnb_25()+nombre+white.getmEnb_26()+puntos);
                                                        }
                                                        else if(progressDialog.getProgress() > 42 && progressDialog.getProgress() < 62){
                                                            puntosProceso();
                                                            progressDialog.setMessage(white.getmEnb_27()+nombre+white.getmEnb_28()+suerte+white.getmEnb_29()+puntos);
                                                        }
                                                        else if(progressDialog.getProgress() > 62 && progressDialog.getProgress() < 82){
                                                            puntosProceso();
                                                            progressDialog.setMessage(white.getmEnb_30()+puntos);
                                                        }
                                                        else if(progressDialog.getProgress() > 82 && progressDialog.getProgress() < 100){
                                                            puntosProceso();
                                                            progressDialog.setMessage(white.getmEnb_31()+puntos);
                                                        }
                                                    }
                                                });
                                                iteracion++;
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Ejecutar a la hora de finalizar
                                        progressDialog.dismiss();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                final AlertDialog.Builder dialogo = new AlertDialog.Builder(EnterbulkActivity.this);
                                                dialogo.setTitle(white.getmImpFlu_32());
                                                dialogo.setMessage(Html.fromHtml(white.getmImpFlu_33()));
                                                dialogo.setCancelable(false);
                                                dialogo.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        switch(model.getTipo()) {
                                                            case "foto":
                                                                //Método para mostrar el anuncio intersticial
                                                                if (mInterstitialAd.isLoaded()) {
                                                                    mInterstitialAd.show();
                                                                }
                                                                break;
                                                            case "propio":
                                                                //Ir a publicidad propia
                                                                Intent intent4 = new Intent(EnterbulkActivity.this,
                                                                        PubliPro.class);
                                                                startActivity(intent4);
                                                                break;
                                                            default:
                                                                Intent intent = new Intent(EnterbulkActivity.this,
                                                                        PubliPro.class);
                                                                startActivity(intent);
                                                                break;
                                                        }
                                                    }
                                                });
                                                dialogo.setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                });

                                                // Antes de mostrar el diálogo lo referenciamos a una variable
                                                final AlertDialog dialog = dialogo.create();

                                                // Habilitamos el botón después de 30 sec.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Volvemos a habilitar el botón
                                                        Button b = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                        b.setEnabled(true);
                                                    }
                                                }, 30000);

                                                // Mostramos el diálogo y deshabilitamos el botón de forma predeterminada
                                                dialog.show();
                                                Button b = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                b.setEnabled(false);

                                            }
                                        });
                                    }
                                }).start();
                            }
                        });
                    }

                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private int obtenNumeroSegundos(int min, int max) {
        //max = numero maximo, min = numero minimo
        Random rnd = new Random();
        return rnd.nextInt(max - min + 1) + min;
    }

    private int dotStep = 1;
    private String puntos;

    private void puntosProceso() {
        if (dotStep == 1) {
            puntos = ".";
            dotStep++;
        } else if (dotStep == 2) {
            puntos = "..";
            dotStep++;
        } else if (dotStep == 3) {
            puntos = "...";
            dotStep = 1;
        }
    }

    //--------------------TOOL da config-----------------------------------------------------------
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

    @Override
    public void onPositiveButtonClicked(int puntuacion, @NotNull String comentario) {
        //Según la puntuación elegida por el usuario
        if (puntuacion<=3){
            //Mensaje de agradecimiento
            android.app.AlertDialog.Builder dialogo = new android.app.AlertDialog.Builder(this);
            dialogo.setTitle(getString(R.string.gracias));
            dialogo.setMessage(getString(R.string.tuopinion));
            dialogo.setCancelable(false);
            dialogo.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            dialogo.show();

        } else {
            String storeUri = "market://details?id=" + getPackageName();
            String webUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
            AdvertisingUtils.openMarketURL(this, storeUri, webUrl);
        }

    }

    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }

}
