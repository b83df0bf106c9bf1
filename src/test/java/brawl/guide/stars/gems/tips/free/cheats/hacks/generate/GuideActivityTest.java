package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest extends WithConfigPanel {

    @Test
    public void showsTheGuidePageAndGoesBackThroughTheAd() throws Exception {
        GuideActivity guide = Host.launch(GuideActivity.class);
        WebView page = guide.findViewById(R.id.vistaWebview);
        assertEquals("file:///android_asset/index.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream asset = guide.getAssets().open("index.html")) {
            assertTrue(asset.read() > 0);
        }

        guide.findViewById(R.id.btnRegresar).performClick();
        assertNull(Host.started());
        Host.press(Host.dialog(guide), Dialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), Host.started().getComponent().getClassName());
    }

    @Test
    public void backWithTipoPropioOrAnotherOpensThePromo() throws Exception {
        for (String tipo : new String[] {"propio", "video"}) {
            Host.serve(Host.config(tipo));
            GuideActivity guide = Host.launch(GuideActivity.class);
            guide.findViewById(R.id.btnRegresar).performClick();
            assertNull(Host.dialog(guide));
            assertEquals(PubliPro.class.getName(), Host.started().getComponent().getClassName());
        }
    }
}
