package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AlertUtilsTest {

    @Test
    public void showDialogShowsANonCancelableDialogWithOneButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertUtils.showDialog(activity, "Title", "Message", "OK");
        Dialog dialog = Host.dialog(activity);
        assertEquals(Arrays.asList("Title", "Message", "OK"), Host.texts(dialog));
        assertFalse(shadowOf(dialog).isCancelable());
        Host.press(dialog, Dialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showToastIsLongForTrueAndShortForFalse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertUtils.ShowToast(activity, "long", true);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        AlertUtils.ShowToast(activity, "short", false);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertEquals("short", ShadowToast.getTextOfLatestToast());
    }
}
