package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PubliProTest extends WithConfigPanel {

    private JsonObject config;

    @Before
    public void servePromoImage() throws Exception {
        Files.copy(new File("stubs/config/promo.png").toPath(), new File(Host.dir, "promo.png").toPath());
        config = Host.config("foto");
        config.addProperty("imagenPubliPromoPro", panel.base() + "promo.png");
        Host.serve(config);
        Host.startProviders();
    }

    @Test
    public void showsThePromoImageThatOpensThePromotedListing() throws Exception {
        PubliPro promo = Host.launch(PubliPro.class);
        ImageView image = promo.findViewById(R.id.imgAnun);
        Host.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return image.getDrawable() != null;
        }, Duration.ofSeconds(10));
        assertNotNull(image.getDrawable());

        image.performClick();
        assertEquals("market://details?id=org.example.promo", Host.started().getDataString());
        promo.findViewById(R.id.imgCierre).performClick();
        assertEquals(MainActivity.class.getName(), Host.started().getComponent().getClassName());
    }

    @Test
    public void promoLinksOutWhenConfigSaysSo() throws Exception {
        config.addProperty("enlazamosFueraPromo", true);
        Host.serve(config);
        PubliPro promo = Host.launch(PubliPro.class);
        promo.findViewById(R.id.imgAnun).performClick();
        Intent out = Host.started();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://example.org/promo", out.getDataString());
    }

    @Test
    public void closeStillOpensHomeWhenTheFetchFails() throws Exception {
        panel.stop();
        PubliPro promo = Host.launch(PubliPro.class);
        assertFalse(promo.findViewById(R.id.imgAnun).performClick());
        promo.findViewById(R.id.imgCierre).performClick();
        assertEquals(MainActivity.class.getName(), Host.started().getComponent().getClassName());
    }
}
