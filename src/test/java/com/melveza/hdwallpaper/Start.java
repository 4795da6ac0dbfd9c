/*
 * Runs the app the way a launcher would, asking the package manager for the activity declared for
 * the main launcher intent and building it with Robolectric. Native graphics mode makes drawing
 * produce real pixels, so the rendered screen can be saved as an image. The AsyncTask executor is
 * not overridden here, so the first preview decode runs on a real background thread and the test
 * polls until it shows. It then draws the whole window into target/start.png and prints the
 * activity class and gallery size.
 */
package com.melveza.hdwallpaper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app as its host would and writes its screen to target/start.png: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Gives null when the manifest declares no launcher activity for this package, and the
        // next line then throws.
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and making it visible, so the
        // decor view is laid out and has a size to draw at.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Lets the first preview decode finish and reach the screen.
        ImageView preview = activity.findViewById(R.id.ImageViewwallpaperwhatsapp);
        // Sleeping gives the background decode time to finish, and idling runs its posted result,
        // which sets the drawable.
        while (preview.getDrawable() == null) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        View window = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; a zero width or height would make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The relative path resolves against the working directory, so the target folder must
        // already exist, as it does when Maven runs the tests.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery gallery = activity.findViewById(R.id.whatsappgallery);
        System.out.println("Running " + activity.getClass().getName() + " with " + gallery.getCount() + " wallpapers");
    }
}
