/*
 * Shows drawable wallpapers in a horizontal Gallery, decodes the selected one off the UI thread
 * into a large preview, and applies it as the system wallpaper when a button is pressed. onCreate
 * first builds two parallel lists of resource ids, one for thumbnails and one for full images,
 * from two string-array resources. It then wires the gallery adapter, which reads the thumbnail
 * list, and the selection listener, which starts a WallpaperLoader for the same index into the
 * full-image list. At most one loader is kept in whatsappgetload, and a new selection cancels the
 * previous one. Banner and interstitial ads are loaded alongside, and the interstitial is shown
 * from the setwhatsapp button.
 */
package com.melveza.hdwallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PublisherWhatsappWallpaper extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    
    private boolean whatsappboolwall;
    
    private Gallery whatsappitemgallery;
    private ImageView whatsappiview;
    /**
     * Bitmap now shown in the preview, kept so it can be recycled when the next decoded bitmap
     * replaces it.
     */
    private Bitmap whatsappibmp;
    
    private boolean whatsappisinint=false;
    

    /**
     * Loader in flight, or null once its result is shown or after onDestroy cancels it;
     * onItemSelected and onDestroy check it before cancelling.
     */
    private WallpaperLoader whatsappgetload;
    /**
     * Parallel to whatsappimgarr: index i of both lists is the same wallpaper, because
     * addWallpapers appends to both together, so gallery positions index either list.
     */
    private ArrayList<Integer> whatsappithumbs;
    private ArrayList<Integer> whatsappimgarr;

    /**
     * Set by the load callback and cleared on dismissal, show failure or load failure, so null
     * means no ad is ready to show.
     */
    private InterstitialAd interstitialAd;
	private static final String TAG = "walldroid";
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	private static final long GAME_LENGTH_MILLISECONDS = 3000;
    
    
    /**
     * Feeds the gallery from whatsappithumbs; an item and its id are just the position.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater mLayoutInflater;

        ImageAdapter(PublisherWhatsappWallpaper paperless1) {
            mLayoutInflater = paperless1.getLayoutInflater();
        }

        public int getCount() {
            return whatsappithumbs.size();
        }

        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when one is given, else inflates fitwallpaper, whose root must be an
         * ImageView for the cast to hold; a null drawable means the thumbnail resource failed to
         * decode, which is logged with its position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView piview;

            if (convertView == null) {
                piview = (ImageView) mLayoutInflater.inflate(R.layout.fitwallpaper, parent, false);
            } else {
                piview = (ImageView) convertView;
            }

            int whatsappthumbres = whatsappithumbs.get(position);
            piview.setImageResource(whatsappthumbres);
            Drawable wdrawable = piview.getDrawable();
            if (wdrawable != null) {
                wdrawable.setDither(true);
            } else {
                Log.e("Paperless System", String.format("Error decoding thumbnail resId=%d for wallpaper #%d", whatsappthumbres, position));
            }

            return piview;
        }
    }
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
        // Must run before the adapter is set, since getCount reads the size of whatsappithumbs.
        loadWallpapers();
        
       
        setContentView(R.layout.selectitem);
        
        
        
        // Initialize the Google Admob ad
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});
		// Starts fetching an interstitial early so one is more likely ready when the setwhatsapp
		// button is pressed.
		loadAd();

        whatsappitemgallery = findViewById(R.id.whatsappgallery);
        whatsappitemgallery.setAdapter(new ImageAdapter(this));
        
        whatsappitemgallery.setOnItemSelectedListener(this);
        // Selection callbacks fire only once a fling settles, so a fast scroll does not start one
        // decode per item that passes.
        whatsappitemgallery.setCallbackDuringFling(false);

        whatsappiview = findViewById(R.id.ImageViewwallpaperwhatsapp);

        Button setwabtn = findViewById(R.id.setwhatsapp);
        Button setwallbtn = findViewById(R.id.setwallpaper);
        setwabtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Shows the interstitial if one is loaded, otherwise only starts loading one.
                showInterstitial();
                
            }
        });
        setwallbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                 // The gallery position indexes whatsappimgarr directly because both lists were
                 // built in the same order.
                 setwallpapermobile(whatsappitemgallery.getSelectedItemPosition());
            }
        });

        AdView adView = findViewById(R.id.adView);
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        adView.loadAd(bannerAdRequest);

    }

    public void ads(){
        startActivity(new Intent(PublisherWhatsappWallpaper.this,MainActivity.class));
    }


    /**
     * Applies the full-size resource at that index; the toast appears only when setResource
     * succeeds, and an IOException is only printed.
     */
    private void setwallpapermobile(int whatsappi) {
        WallpaperManager whatsappwm = WallpaperManager.getInstance(getApplicationContext());
        try {
            whatsappwm.setResource(whatsappimgarr.get(whatsappi));
            ShowToast();
        }  catch (IOException iOException) {
            iOException.printStackTrace();
        }
    }

    /**
     * 24 is an initial capacity, not a limit; entries of whatsappwallpapers come first, then those
     * of extrawhatsappwallpapers, which fixes the gallery order.
     */
    private void loadWallpapers() {
        whatsappithumbs = new ArrayList<>(24);
        whatsappimgarr = new ArrayList<>(24);
        Resources r = getResources();
        String packageName = getApplication().getPackageName();

        addWallpapers(r, packageName, R.array.whatsappwallpapers);
        addWallpapers(r, packageName, R.array.extrawhatsappwallpapers);
    }

    // Each wallpaper name needs a drawable and a thumbnail drawable named with an "a" suffix
    private void addWallpapers(Resources r, String packageName, int arrayId) {
        // getIdentifier returns 0 when no drawable has that name, so a name lacking either its
        // image or its thumbnail is skipped; for example, name "v5" adds v5 as the full image and
        // v5a as the thumbnail.
        for (String name : r.getStringArray(arrayId)) {
            int bID = r.getIdentifier(name, "drawable", packageName);
            if (bID != 0) {
                int tbID = r.getIdentifier(name + "a", "drawable",
                        packageName);
                if (tbID != 0) {
                    whatsappithumbs.add(tbID);
                    whatsappimgarr.add(bID);
                }
            }
        }
    }

    protected void onResume() {
        super.onResume();
        whatsappboolwall = false;
    }
    /**
     * Cancelling here means AsyncTask calls onCancelled instead of onPostExecute, so a late result
     * does not touch the views of a destroyed activity.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (whatsappgetload != null &&
                whatsappgetload.getStatus() != AsyncTask.Status.FINISHED) {
            whatsappgetload.cancel(true);
            whatsappgetload = null;
        }
    }

    /**
     * The helper cancel also aborts the bitmap decode in progress; the cast is needed because
     * execute returns the AsyncTask type.
     */
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (whatsappgetload != null && whatsappgetload.getStatus() != AsyncTask.Status.FINISHED) {
            whatsappgetload.cancel();
        }
        whatsappgetload = (WallpaperLoader) new WallpaperLoader().execute(position);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Decodes the full image for one position on a background thread and swaps it into the preview
     * on the UI thread.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options mOptions;
        WallpaperLoader() {
            // Decodes in full ARGB_8888 colour without dithering; dithering and filtering are set
            // on the drawable once it is shown.
            mOptions = new BitmapFactory.Options();
            mOptions.inDither = false;
            mOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * Returns null if the task was cancelled before starting or the decode ran out of memory;
         * decodeResource also yields null when requestCancelDecode aborts it.
         */
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(getResources(), whatsappimgarr.get(params[0]), mOptions);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }
        /**
         * A null result leaves the preview unchanged; a bitmap finished for a selection that has
         * since been superseded is recycled rather than shown, which both cancel flags detect.
         */
        protected void onPostExecute(Bitmap b) {
            if (b == null) {
                return;
            }
            if (isCancelled() || mOptions.mCancel) {
                b.recycle();
                return;
            }
            if (whatsappibmp != null) {
                whatsappibmp.recycle();
            }
            whatsappiview.setImageBitmap(b);
            whatsappibmp = b;

            Drawable drawable = whatsappiview.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);

            whatsappiview.postInvalidate();
            // Clearing the field means the next selection finds no loader to cancel.
            whatsappgetload = null;
        }
        /**
         * requestCancelDecode stops BitmapFactory mid-decode and sets mCancel, and cancel(true)
         * marks the task cancelled and interrupts its thread.
         */
        void cancel() {
            mOptions.requestCancelDecode();
            super.cancel(true);
        }
    }


    @Override
	public void onClick(View v) {


	}

    /**
     * The back key finishes the activity, and the event is still passed on to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Writes the bitmap now in the preview as a JPEG at quality 90 into a folder on external
     * storage, named after the full image at index i; an entry whose drawable is v5 gives v5.jpg.
     * The pixels come from the preview, not from index i, so they match only when i is the
     * wallpaper shown, and the cast needs the preview to hold a BitmapDrawable.
     */
    public void saveimage(int i) {
        Bitmap bitmap = ((BitmapDrawable) whatsappiview.getDrawable()).getBitmap();

        File filepath = Environment.getExternalStorageDirectory();
        File dir = new File(filepath.getAbsolutePath() + "/Save Image Tutorial/");
        dir.mkdirs();

        String bigName = getResources().getResourceEntryName(whatsappimgarr.get(i));
        bigName = bigName + ".jpg";
        File file = new File(dir, bigName);
        try {
            FileOutputStream fout = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
            fout.flush();
            fout.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

	public void ShowToast() {
        Toast.makeText(PublisherWhatsappWallpaper.this, "Done!", Toast.LENGTH_SHORT).show();
	 }
    /**
     * Keeps the loaded ad and attaches a callback that clears it after it is dismissed or fails to
     * show, so the same ad is never shown twice and the next press starts a new load.
     */
    public void loadAd() {
        // Load the interstitial ad
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        PublisherWhatsappWallpaper.this.interstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                PublisherWhatsappWallpaper.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                PublisherWhatsappWallpaper.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing here makes the next press of setwhatsapp try loading again.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * A press with no ad ready only starts a load; the ad is shown on a later press once loading
     * has finished.
     */
    private void showInterstitial() {
        // Show the ad if one is loaded, otherwise start loading one
        if (interstitialAd != null) {
            interstitialAd.show(PublisherWhatsappWallpaper.this);
        } else {
            loadAd();
        }
    }

}
