// Stand-in for Robolectric's own shadow of WallpaperManager. At SDK 35 that shadow names
// android.app.wallpaper.WallpaperDescription, a class the SDK 35 jar lacks, so the first use of
// WallpaperManager throws NoClassDefFoundError. This one keeps which resource is set as the system
// wallpaper, and answers hasResourceWallpaper from that record.
package com.melveza.hdwallpaper;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {
    private Integer systemResource;
    private int wallpaperId;

    @Implementation
    protected int setResource(int resid, int which) {
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
            systemResource = resid;
        }
        return ++wallpaperId;
    }

    @Implementation
    protected boolean hasResourceWallpaper(int resid) {
        return Integer.valueOf(resid).equals(systemResource);
    }
}
