package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import brawl.guide.stars.gems.tips.free.cheats.hacks.generate.Contentido.Mensajitos;
import panel.PanelServer;

/**
 * Does the host's part for the tests and for Start: the stand-in config panel with config.base pointing
 * at it, the manifest's content providers, activities started by intent, and waits on the main looper.
 */
final class Host {

    static final String PACKAGE = "brawl.guide.stars.gems.tips.free.cheats.hacks.generate";

    private Host() {
    }

    /** Starts the stand-in panel on a loopback port (0: a free one), serving dir, and points the app at it. */
    static PanelServer panel(File dir, int port) throws IOException {
        PanelServer panel = new PanelServer(port, dir);
        System.setProperty("config.base", panel.base());
        return panel;
    }

    /** The folder that the last test panel serves. */
    static File dir;

    /** A panel of its own for a test, serving config as this app's config. */
    static PanelServer panel(JsonObject config) throws IOException {
        dir = Files.createTempDirectory("panel").toFile();
        serve(config);
        return panel(dir, 0);
    }

    static void serve(JsonObject config) throws IOException {
        Files.write(new File(dir, PACKAGE + ".json").toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A config with every key that Model reads; each text of the "en" and "es" blocks is its language
     * and its key, such as "en m_1".
     */
    static JsonObject config(String tipo) {
        JsonObject config = new JsonObject();
        config.addProperty("tipo", tipo);
        config.addProperty("mostrarBotonIncentv", true);
        config.addProperty("palabraClaveComentarios", "KEY");
        config.addProperty("incentivaComentarios", true);
        config.addProperty("MobileAds", "app");
        config.addProperty("interstitialSetAdUnitId", "unit");
        config.addProperty("urlFueraRedireccionPromo", "https://example.org/promo");
        config.addProperty("nombrePackagePromo", "org.example.promo");
        config.addProperty("enlazamosFueraPromo", false);
        JsonObject idiomas = new JsonObject();
        for (String language : new String[] {"en", "es"}) {
            JsonObject white = new JsonObject();
            for (Field field : Mensajitos.class.getDeclaredFields()) {
                white.addProperty(field.getName(), language + " " + field.getName());
            }
            JsonObject idioma = new JsonObject();
            idioma.add("white", white);
            idiomas.add(language, idioma);
        }
        config.add("idiomas", idiomas);
        return config;
    }

    /** What Android does at the app's start: creates the content providers that the manifest declares. */
    static void startProviders() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ProviderInfo info : pm.getPackageInfo(PACKAGE, PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class),
                    info.authority);
        }
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return settle(() -> Robolectric.buildActivity(type, intent).setup().get());
    }

    /** What a thread other than the main one threw last; on a device the app would stop. */
    private static volatile Throwable crash;

    static {
        Thread.setDefaultUncaughtExceptionHandler((thread, thrown) -> crash = thrown);
    }

    /**
     * Takes action, then runs the main looper until the threads that it started and that run the app's
     * code, such as a config fetch, are done or asleep; fails if one of them threw. Returns what action gave.
     */
    static <T> T settle(Supplier<T> action) {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        T result = action.get();
        waitUntil(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(thread -> !before.contains(thread.getKey())
                && (thread.getValue().length == 0 || !thread.getValue()[0].getMethodName().startsWith("sleep")
                        && Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().startsWith(PACKAGE)))),
                Duration.ofSeconds(30));
        if (crash != null) {
            Throwable thrown = crash;
            crash = null;
            throw new AssertionError("A thread of the app threw", thrown);
        }
        return result;
    }

    static <T extends Activity> T launch(Class<T> type) throws ClassNotFoundException {
        return type.cast(launch(new Intent(RuntimeEnvironment.getApplication(), type)));
    }

    /** The intent that the app started last, or null. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper, letting real time pass, until done holds or the time runs out. */
    static boolean waitUntil(BooleanSupplier done, Duration time) {
        long end = System.currentTimeMillis() + time.toMillis();
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /** The dialog that owner showed last and that still shows, or null. */
    static Dialog dialog(Activity owner) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Context context = dialog.getContext();
            while (context != owner && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == owner) {
                return dialog;
            }
        }
        return null;
    }

    /** The texts that a dialog shows, in order. */
    static List<String> texts(Dialog dialog) {
        return dialog == null ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** The visible views under root, root first, in order. */
    static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            views.add(root);
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }

    /** The texts of the visible TextViews, Buttons and EditTexts under root, in order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root)) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** Taps a dialog's button, such as DialogInterface.BUTTON_POSITIVE, and lets what it starts settle. */
    static void press(Dialog dialog, int which) {
        View button = dialog.getWindow().getDecorView().findViewById(
                which == Dialog.BUTTON_POSITIVE ? android.R.id.button1 : android.R.id.button2);
        settle(button::performClick);
    }
}
