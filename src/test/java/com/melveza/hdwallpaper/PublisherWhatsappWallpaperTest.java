/*
 * Robolectric tests that launch PublisherWhatsappWallpaper fresh for each case, checking its
 * wallpaper gallery, full-size preview, set-wallpaper and save actions, interstitial ad cycle and
 * navigation. AsyncTask work is routed into the decodes queue before launch, so the preview's
 * background decodes run only when a test drains the queue or runs it in a chosen order.
 * Main-looper idling after each step delivers posted callbacks such as selection changes and
 * decode results. Which image a view shows is read from the resource id its bitmap was created
 * from, so thumbnails and full-size images can be told apart.
 */
package com.melveza.hdwallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PublisherWhatsappWallpaperTest {
    // Background decodes wait here until a test runs them.
    private final List<Runnable> decodes = new ArrayList<>();
    private ActivityController<PublisherWhatsappWallpaper> controller;
    private PublisherWhatsappWallpaper activity;
    private Gallery gallery;
    private ImageView preview;

    @Before
    public void launch() {
        // Has to run before setup, because launching already queues a decode for position 0;
        // without the override that decode would run on its own and the tests would lose control
        // of its timing.
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);
        controller = Robolectric.buildActivity(PublisherWhatsappWallpaper.class).setup();
        activity = controller.get();
        gallery = activity.findViewById(R.id.whatsappgallery);
        preview = activity.findViewById(R.id.ImageViewwallpaperwhatsapp);
    }

    private void select(int position) {
        gallery.setSelection(position);
        // Idling lets the gallery's posted selection callback run, which is where the new preview
        // decode gets queued.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Runs the queue in the order it was filled; the loop also picks up any work that a running
     * decode adds, and the final idle delivers results posted back to the main thread.
     */
    private void runDecodes() {
        while (!decodes.isEmpty()) {
            decodes.remove(0).run();
        }
        shadowOf(getMainLooper()).idle();
    }

    private static int resourceOf(ImageView view) {
        // Throws if the view holds no drawable or a drawable that is not a BitmapDrawable, so
        // callers need a decoded image in place first.
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void galleryHoldsEveryWallpaperMainArrayFirst() {
        // Position 0 shows thumbnail v0a and position 24 shows v24a, while the preview and
        // wallpaper use the full-size v0 and v24 style resources.
        assertEquals(44, gallery.getCount());
        assertEquals(R.drawable.v0a, resourceOf((ImageView) gallery.getAdapter().getView(0, null, gallery)));
        assertEquals(R.drawable.v24a, resourceOf((ImageView) gallery.getAdapter().getView(24, null, gallery)));
    }

    @Test
    public void selectingShowsFullSizeImageInPreview() {
        // No selection has happened yet, so the only queued decode is the one from launch, which
        // shows v0.
        runDecodes();
        assertEquals(R.drawable.v0, resourceOf(preview));
        select(5);
        runDecodes();
        assertEquals(R.drawable.v5, resourceOf(preview));
    }

    @Test
    public void setWallpaperSetsSelectedWallpaper() {
        select(7);
        // The click must use the full-size v7 for position 7; ShadowWallpaperManager records it as
        // the system wallpaper.
        activity.findViewById(R.id.setwallpaper).performClick();
        assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(R.drawable.v7));
        assertEquals("Done!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsappButtonShowsLoadedAdThenLoadsNewOne() throws Exception {
        // The field is private and read by name, so renaming it in the activity breaks this test.
        Field ad = PublisherWhatsappWallpaper.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        Object first = ad.get(activity);
        assertNotNull(first);
        // The stub ad reports shown and dismissed inside show, so the first click leaves the field
        // null; the second click finds no ad and loads one, which the stub delivers before the
        // click returns.
        activity.findViewById(R.id.setwhatsapp).performClick();
        assertNull(ad.get(activity));
        activity.findViewById(R.id.setwhatsapp).performClick();
        assertNotNull(ad.get(activity));
        assertNotSame(first, ad.get(activity));
    }

    @Test
    public void saveWritesPreviewAsJpegNamedAfterWallpaper() throws Exception {
        select(12);
        runDecodes();
        // Called directly after the decode for 12 has reached the preview, since the saved file is
        // compared with the preview's bitmap.
        activity.saveimage(12);
        File saved = new File(Environment.getExternalStorageDirectory(), "Save Image Tutorial/v12.jpg");
        byte[] bytes = Files.readAllBytes(saved.toPath());
        // A JPEG starts with the start-of-image marker FF D8.
        assertEquals(0xFFD8, (bytes[0] & 0xFF) << 8 | bytes[1] & 0xFF);
        BufferedImage jpeg = ImageIO.read(saved);
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // Matching size shows the file is the decoded full-size preview and not a gallery
        // thumbnail.
        assertEquals(shown.getWidth(), jpeg.getWidth());
        assertEquals(shown.getHeight(), jpeg.getHeight());
    }

    @Test
    public void adsOpensMainActivityWithItsLayout() {
        activity.ads();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One child under the content frame means activity_main was inflated as the whole content.
        assertEquals(1, ((ViewGroup) main.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void backKeyFinishes() {
        // onKeyDown is called directly, with no dispatch through the window.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerSelectionCancelsPendingDecode() {
        // After this the queue holds the launch decode for v0 and then the one for v3; running
        // them last to first lets the stale v0 result arrive after v3.
        select(3);
        // The newest decode finishes first, the ones that it superseded after it.
        for (int i = decodes.size() - 1; i >= 0; i--) {
            decodes.get(i).run();
        }
        shadowOf(getMainLooper()).idle();
        // The preview must still show v3, which holds only if the older decode was cancelled when
        // the new selection queued its own.
        assertEquals(R.drawable.v3, resourceOf(preview));
    }

    @Test
    public void destroyCancelsPendingDecode() {
        // Destroys the activity while the launch decode is still queued; running it afterwards
        // must leave the preview empty.
        controller.pause().stop().destroy();
        runDecodes();
        assertNull(preview.getDrawable());
    }
}
