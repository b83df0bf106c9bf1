package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherShowsLoadingThenRevealsTheButtonIntoMainActivity() throws Exception {
        Host.startProviders();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(Host.PACKAGE);
        Splash splash = (Splash) Host.launch(launch);
        View button = splash.findViewById(R.id.btnEntraAPP);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.txtLoading).getVisibility());
        assertEquals(View.INVISIBLE, button.getVisibility());

        assertTrue(Host.waitUntil(() -> button.getVisibility() == View.VISIBLE, Duration.ofSeconds(5)));
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.txtLoading).getVisibility());

        button.performClick();
        assertEquals(MainActivity.class.getName(), Host.started().getComponent().getClassName());
    }
}
