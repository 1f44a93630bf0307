/*
 * Holds a media fetcher, an entries list, a bitmapPool value and a ContentResolver in final
 * fields, so they travel together as one object. The constructor stores the given list itself, not
 * a copy.
 */
package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.load.engine.bitmap_recycle.h_2;

import java.util.ArrayList;
import java.util.List;

import woodfish.WoodFishActivityCompanion;

public final class MediaLoadContext {
    public final MediaFetcher dataFetcher;
    public final List entries;
    public final h_2 bitmapPool;
    public final ContentResolver contentResolver;

    static {
      new WoodFishActivityCompanion(16);
    }

    public MediaLoadContext(ArrayList entries, MediaFetcher  dataFetcher, h_2 bitmapPool, ContentResolver contentResolver) {
        this.dataFetcher = dataFetcher;
        this.bitmapPool = bitmapPool;
        this.contentResolver = contentResolver;
        this.entries = entries;
    }
}
