/*
 * Splash screen that starts the Mixpanel, Flurry and OneSignal SDKs, shows a progress bar and
 * loading text, then after about 1.7 seconds swaps them for an enter button that opens
 * MainActivity. The wait runs on a worker thread and the swap is posted to a Handler on the main
 * thread; onDestroy clears that Handler's queue.
 */
package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.onesignal.OneSignal;

public class Splash extends AppCompatActivity {

    private Button btnEntraAPP;
    /**
     * Created with the activity on the main thread, so the no-argument constructor binds it to the
     * main looper and posted work runs there.
     */
    private Handler handler = new Handler();
    private ProgressBar progressBar;
    private TextView txtEntraAPP;
    private TextView txtLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");

        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, "YOUR_FLURRY_API_KEY");

        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        txtLoading = findViewById(R.id.txtLoading);
        txtLoading.setVisibility(View.VISIBLE);

        txtEntraAPP = findViewById(R.id.txtEntraAPP);
        txtEntraAPP.setVisibility(View.INVISIBLE);

        btnEntraAPP = findViewById(R.id.btnEntraAPP);
        btnEntraAPP.setVisibility(View.INVISIBLE);

        new Thread(new Runnable() {

            public void run() {
                try {
                    // An interruption is swallowed, so the swap is then posted early rather than
                    // skipped.
                    Thread.sleep(1700);
                } catch (Exception e) {

                }

                handler.post(new Runnable() {

                    public void run() {
                        progressBar.setVisibility(View.INVISIBLE);
                        txtLoading.setVisibility(View.INVISIBLE);
                        btnEntraAPP.setVisibility(View.VISIBLE);
                    }
                });
            }
        }).start();

        // Set now, though the button stays invisible, and so takes no taps, until the posted swap
        // runs.
        btnEntraAPP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Splash.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, dropping a swap still queued
        // when the screen goes away.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
