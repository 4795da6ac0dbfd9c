// Stand-in for Robolectric's own shadow of WallpaperManager. At SDK 35 that shadow names
// android.app.wallpaper.WallpaperDescription, a class the SDK 35 jar lacks, so the first use of
// WallpaperManager throws NoClassDefFoundError. This one keeps which resource is set for which
// wallpaper flags, and answers hasResourceWallpaper from that record.
package com.melveza.hdwallpaper;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {
    private final Map<Integer, Integer> resourceByFlag = new HashMap<>();
    private int wallpaperId;

    @Implementation
    protected int setResource(int resid, int which) {
        for (int flag : new int[]{WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
            if ((which & flag) != 0) {
                resourceByFlag.put(flag, resid);
            }
        }
        return ++wallpaperId;
    }

    @Implementation
    protected boolean hasResourceWallpaper(int resid) {
        return Integer.valueOf(resid).equals(resourceByFlag.get(WallpaperManager.FLAG_SYSTEM));
    }
}
