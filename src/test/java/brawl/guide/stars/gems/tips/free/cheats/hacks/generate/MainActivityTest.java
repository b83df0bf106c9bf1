package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithConfigPanel {

    @Test
    public void fetchedConfigWiresTheGeneratorButton() throws Exception {
        MainActivity main = Host.launch(MainActivity.class);
        View generator = main.findViewById(R.id.btnEntraBruto);
        assertEquals(View.VISIBLE, generator.getVisibility());
        generator.performClick();
        assertEquals(EnterbulkActivity.class.getName(), Host.started().getComponent().getClassName());
    }

    @Test
    public void generatorButtonIsInvisibleAndDeadWhenConfigHidesIt() throws Exception {
        JsonObject config = Host.config("foto");
        config.addProperty("mostrarBotonIncentv", false);
        Host.serve(config);
        MainActivity main = Host.launch(MainActivity.class);
        View generator = main.findViewById(R.id.btnEntraBruto);
        assertEquals(View.INVISIBLE, generator.getVisibility());
        assertFalse(generator.performClick());
    }

    @Test
    public void guideWithTipoFotoOpensThroughTheAd() throws Exception {
        MainActivity main = Host.launch(MainActivity.class);
        main.findViewById(R.id.btnGuia).performClick();
        assertNull(Host.started());
        Dialog ad = Host.dialog(main);
        Host.press(ad, Dialog.BUTTON_POSITIVE);
        assertEquals(GuideActivity.class.getName(), Host.started().getComponent().getClassName());
    }

    @Test
    public void guideWithAnotherTipoOpensDirectly() throws Exception {
        Host.serve(Host.config("propio"));
        MainActivity main = Host.launch(MainActivity.class);
        main.findViewById(R.id.btnGuia).performClick();
        assertNull(Host.dialog(main));
        assertEquals(GuideActivity.class.getName(), Host.started().getComponent().getClassName());
    }

    @Test
    public void rateOpensThisAppsStoreListing() throws Exception {
        MainActivity main = Host.launch(MainActivity.class);
        main.findViewById(R.id.btnValoranos).performClick();
        Intent store = Host.started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + Host.PACKAGE, store.getDataString());
    }

    @Test
    public void rateOpensTheWebListingWhereNoStoreAppIsInstalled() throws Exception {
        String web = "https://play.google.com/store/apps/details?id=" + Host.PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        MainActivity main = Host.launch(MainActivity.class);
        main.findViewById(R.id.btnValoranos).performClick();
        assertEquals(web, Host.started().getDataString());
    }

    @Test
    public void failedFetchLeavesTheButtonsWithoutListeners() throws Exception {
        File config = new File(Host.dir, Host.PACKAGE + ".json");
        List<MainActivity> mains = new ArrayList<>();
        for (String noConfig : new String[] {"{\"tipo\": ", ""}) {
            Files.write(config.toPath(), noConfig.getBytes(StandardCharsets.UTF_8));
            mains.add(Host.launch(MainActivity.class));
            Host.launch(GuideActivity.class);
            Host.launch(EnterbulkActivity.class);
            Host.launch(PubliPro.class);
        }
        config.delete();
        mains.add(Host.launch(MainActivity.class));
        panel.stop();
        mains.add(Host.launch(MainActivity.class));
        for (MainActivity main : mains) {
            assertFalse(main.findViewById(R.id.btnGuia).performClick());
            assertFalse(main.findViewById(R.id.btnEntraBruto).performClick());
            assertFalse(main.findViewById(R.id.btnValoranos).performClick());
        }
    }
}
