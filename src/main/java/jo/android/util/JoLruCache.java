package jo.android.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Process-wide bitmap memory cache, sized at an eighth of the VM's maximum memory.
 */
public class JoLruCache {
    private static final LruCache<String, Bitmap> memoryCache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Sizes are in kilobytes, like the maximum above.
                    return bitmap.getByteCount() / 1024;
                }
            };

    public static Bitmap getBitmapFromMemCache(String key) {
        if (key == null) {
            return null;
        }
        return memoryCache.get(key);
    }

    /**
     * A null key or bitmap is ignored, and an entry already cached under the key is kept.
     */
    public static void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return;
        }
        if (getBitmapFromMemCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }
}
