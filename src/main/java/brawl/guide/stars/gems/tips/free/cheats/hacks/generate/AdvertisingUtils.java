package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AdvertisingUtils {

    /**
     * Opens the store listing through the store app's URI, or the web listing where no app handles it.
     */
    public static void openMarketURL(Context context, String storeUri, String webUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUri)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
