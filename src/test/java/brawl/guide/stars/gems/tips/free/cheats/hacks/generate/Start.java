package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import panel.PanelServer;

/**
 * The app's start in its host, Robolectric; not a test, and mvn test leaves it out. It does the host's
 * part: the stand-in config panel from stubs/ on 127.0.0.1:8089 with config.base pointing at it, the
 * manifest's content providers, then the activity of the manifest's MAIN/LAUNCHER intent. It prints each
 * screen once the app's threads, such as a config fetch, are done, then takes the user's steps given in
 * -Dsteps, separated by ";": "tap ID", "type ID TEXT", "press positive" or "press negative" (a shown
 * dialog's button).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private Activity screen;
    private int toasts;

    @Test
    public void start() throws Exception {
        PanelServer panel = Host.panel(new File("stubs/config").getAbsoluteFile(), 8089);
        try {
            Host.startProviders();
            screen = Host.launch(RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(Host.PACKAGE));
            settle();
            for (String step : System.getProperty("steps", "").split(";")) {
                if (step.isBlank()) {
                    continue;
                }
                System.out.println("> " + step.trim());
                if (!Host.settle(() -> take(step.trim().split(" ", 3)))) {
                    System.out.println("No such view or step on this screen: " + step.trim());
                    return;
                }
                settle();
            }
        } finally {
            panel.stop();
        }
    }

    private boolean take(String[] step) {
        Dialog dialog = Host.dialog(screen);
        View view;
        if (step[0].equals("press") && step.length == 2 && dialog != null) {
            view = dialog.findViewById(step[1].equals("positive") ? android.R.id.button1
                    : step[1].equals("negative") ? android.R.id.button2 : View.NO_ID);
        } else {
            view = step.length < 2 ? null : find(dialog != null ? dialog.getWindow().getDecorView()
                    : screen.getWindow().getDecorView(), step[1]);
        }
        if (view == null || view.getVisibility() != View.VISIBLE || step[0].equals("type") != view instanceof EditText) {
            return false;
        }
        if (step[0].equals("type")) {
            ((EditText) view).setText(step.length > 2 ? step[2] : "");
        } else {
            view.performClick();
        }
        return step[0].equals("tap") || step[0].equals("type") || step[0].equals("press");
    }

    private View find(View root, String idName) {
        int id = screen.getResources().getIdentifier(idName, "id", Host.PACKAGE);
        return root.findViewById(id != 0 ? id : screen.getResources().getIdentifier(idName, "id", "android"));
    }

    /** Lets time pass while a progress bar shows, opens what the app started, and prints the screen. */
    private void settle() throws Exception {
        Host.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Dialog dialog = Host.dialog(screen);
            return !busy(screen.getWindow().getDecorView()) && (dialog == null || !busy(dialog.getWindow().getDecorView()));
        }, Duration.ofMinutes(3));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent = Host.started(); intent != null; intent = Host.started()) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(Host.PACKAGE)) {
                screen = Host.launch(intent);
                settle();
                return;
            }
            System.out.println("Opens: " + intent.getAction() + " " + intent.getDataString());
        }
        System.out.println("[" + screen.getClass().getSimpleName() + "] "
                + String.join(" | ", Host.texts(screen.getWindow().getDecorView())));
        Dialog dialog = Host.dialog(screen);
        if (dialog != null) {
            System.out.println("  dialog: " + String.join(" | ", Host.texts(dialog)));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static boolean busy(View root) {
        return Host.views(root).stream().anyMatch(view -> view instanceof ProgressBar);
    }
}
