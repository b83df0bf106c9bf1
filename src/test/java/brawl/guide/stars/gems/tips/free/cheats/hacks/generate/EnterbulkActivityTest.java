package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class EnterbulkActivityTest extends WithConfigPanel {

    @After
    public void resetLanguage() {
        Locale.setDefault(Locale.ENGLISH);
    }

    private static EnterbulkActivity fill(String name, String amount) throws Exception {
        EnterbulkActivity form = Host.launch(EnterbulkActivity.class);
        ((EditText) form.findViewById(R.id.eTNombre)).setText(name);
        ((EditText) form.findViewById(R.id.eTSuerteN)).setText(amount);
        form.findViewById(R.id.btnEnviar).performClick();
        return form;
    }

    @Test
    public void formChecksNameAndAmountBeforeAskingToConfirm() throws Exception {
        EnterbulkActivity form = fill("", "10");
        assertEquals("en m_3", ((TextView) form.findViewById(R.id.cajaUser)).getText().toString());
        assertEquals("en m_6", ((Button) form.findViewById(R.id.btnEnviar)).getText().toString());
        assertEquals("en m_1", ShadowToast.getTextOfLatestToast());
        fill("Ana", "");
        assertEquals("en m_2", ShadowToast.getTextOfLatestToast());

        for (String tooMuch : new String[] {"251", "99999999999"}) {
            form = fill("Ana", tooMuch);
            Dialog tooMany = Host.dialog(form);
            assertEquals(Arrays.asList("en m_7", "en m_8", form.getString(R.string.aceptar)), Host.texts(tooMany));
            Host.press(tooMany, Dialog.BUTTON_NEGATIVE);
            assertEquals("250", ((EditText) form.findViewById(R.id.eTSuerteN)).getText().toString());
        }

        form = fill("Ana", "250");
        assertEquals(Arrays.asList("en m_9", "en m_10250en m_11Ana?",
                form.getString(R.string.cancelar), form.getString(R.string.aceptar)), Host.texts(Host.dialog(form)));
    }

    @Test
    public void textsComeFromTheDeviceLanguageOrEnglish() throws Exception {
        Locale.setDefault(new Locale("es"));
        EnterbulkActivity form = Host.launch(EnterbulkActivity.class);
        assertEquals("es m_3", ((TextView) form.findViewById(R.id.cajaUser)).getText().toString());
        Locale.setDefault(Locale.JAPANESE);
        form = Host.launch(EnterbulkActivity.class);
        assertEquals("en m_3", ((TextView) form.findViewById(R.id.cajaUser)).getText().toString());
    }

    @Test
    public void ratingAnswerThanksUpToThreeStarsAndOpensTheStoreFromFour() throws Exception {
        EnterbulkActivity form = Host.launch(EnterbulkActivity.class);
        form.onPositiveButtonClicked(3, "");
        assertEquals(Arrays.asList(form.getString(R.string.gracias), form.getString(R.string.tuopinion), "Ok"),
                Host.texts(Host.dialog(form)));
        form.onPositiveButtonClicked(4, "");
        assertEquals("market://details?id=" + Host.PACKAGE, Host.started().getDataString());
    }

    @Test
    public void screensAndTheRunDoNotWaitForASlowPanel() throws Exception {
        Button confirm = ((AlertDialog) Host.dialog(fill("Ana", "100"))).getButton(Dialog.BUTTON_POSITIVE);
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("config.base", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            for (Runnable step : Arrays.<Runnable>asList(confirm::performClick,
                    () -> Robolectric.buildActivity(MainActivity.class).setup(),
                    () -> Robolectric.buildActivity(GuideActivity.class).setup(),
                    () -> Robolectric.buildActivity(EnterbulkActivity.class).setup(),
                    () -> Robolectric.buildActivity(PubliPro.class).setup())) {
                long start = System.nanoTime();
                step.run();
                // Android reports a screen that takes 5 s to answer as not responding.
                assertTrue(Duration.ofNanos(System.nanoTime() - start).getSeconds() < 5);
            }
        }
    }

    /** Confirms the form with config served to the run, which fetches it when it starts. */
    private static EnterbulkActivity startRun(JsonObject config) throws Exception {
        EnterbulkActivity form = fill("Ana", "100");
        Host.serve(config);
        Host.press(Host.dialog(form), Dialog.BUTTON_POSITIVE);
        return form;
    }

    private static void tapAdAndClose(EnterbulkActivity form, boolean tap) {
        Dialog ad = Host.dialog(form);
        if (tap) {
            ad.findViewById(android.R.id.text1).performClick();
        }
        Host.press(ad, Dialog.BUTTON_POSITIVE);
    }

    @Test
    public void generationRunEndsInTheFinalDialogAndItsAdPaths() throws Exception {
        JsonObject noIncentive = Host.config("foto");
        noIncentive.addProperty("incentivaComentarios", false);
        EnterbulkActivity tapped = startRun(Host.config("foto"));
        EnterbulkActivity tappedNoIncentive = startRun(noIncentive);
        EnterbulkActivity untapped = startRun(Host.config("foto"));
        EnterbulkActivity propio = startRun(Host.config("propio"));
        List<EnterbulkActivity> runs = Arrays.asList(tapped, tappedNoIncentive, untapped, propio);
        assertEquals("en mEnb_23", Host.texts(Host.dialog(tapped)).get(0));

        assertTrue(Host.waitUntil(() -> runs.stream().allMatch(
                run -> Host.texts(Host.dialog(run)).contains("en mImpFlu_32")), Duration.ofSeconds(150)));
        for (EnterbulkActivity run : runs) {
            assertEquals(Arrays.asList("en mImpFlu_32", "en mImpFlu_33", run.getString(R.string.cancelar),
                    run.getString(R.string.aceptar)), Host.texts(Host.dialog(run)));
            assertFalse(((AlertDialog) Host.dialog(run)).getButton(Dialog.BUTTON_NEGATIVE).isEnabled());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        for (EnterbulkActivity run : runs) {
            assertTrue(((AlertDialog) Host.dialog(run)).getButton(Dialog.BUTTON_NEGATIVE).isEnabled());
            Host.press(Host.dialog(run), Dialog.BUTTON_POSITIVE);
        }
        assertEquals(PubliPro.class.getName(), Host.started().getComponent().getClassName());

        tapAdAndClose(untapped, false);
        assertEquals(Arrays.asList("en m_21", "en m_22", untapped.getString(R.string.aceptar)),
                Host.texts(Host.dialog(untapped)));

        tapAdAndClose(tapped, true);
        assertEquals(Arrays.asList("en mT_12", "en mT_13Anaen mT_14100en mT_15", tapped.getString(R.string.aceptar)),
                Host.texts(Host.dialog(tapped)));
        Host.press(Host.dialog(tapped), Dialog.BUTTON_POSITIVE);
        assertTrue(Host.texts(Host.dialog(tapped)).containsAll(Arrays.asList("en mT_16", "en mT_17KEYen mT_18")));
        Host.press(Host.dialog(tapped), Dialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + Host.PACKAGE, Host.started().getDataString());

        tapAdAndClose(tappedNoIncentive, true);
        Host.press(Host.dialog(tappedNoIncentive), Dialog.BUTTON_POSITIVE);
        Dialog rating = Host.dialog(tappedNoIncentive);
        assertTrue(Host.texts(rating).containsAll(Arrays.asList("en m_19", "en m_20")));
        Host.views(rating.getWindow().getDecorView()).stream().filter(view -> view instanceof RatingBar)
                .map(RatingBar.class::cast).findFirst().get().setRating(2);
        Host.press(rating, Dialog.BUTTON_POSITIVE);
        assertEquals(tappedNoIncentive.getString(R.string.gracias), Host.texts(Host.dialog(tappedNoIncentive)).get(0));
    }
}
