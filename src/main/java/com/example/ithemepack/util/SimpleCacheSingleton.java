package com.example.ithemepack.util;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

public class SimpleCacheSingleton {
    private static SimpleCache simpleCache;

    // Phương thức để lấy instance của SimpleCache
    public static synchronized SimpleCache getInstance(Context context) {
        // Media3 allows only one SimpleCache per folder, so a single instance is shared, and only
        // the first caller's context picks the folder. The limit is 500 × 1024 × 1024 =
        // 524,288,000 bytes, computed in int and within its range.
        if (simpleCache == null) {
            File cacheDir = new File(context.getCacheDir(), "media");
            // Xác định kích thước tối đa của cache (ví dụ: 500MB)
            long cacheSize = 500 * 1024 * 1024;
            // Khởi tạo SimpleCache
            simpleCache = new SimpleCache(
                    cacheDir,
                    new LeastRecentlyUsedCacheEvictor(cacheSize),
                    new StandaloneDatabaseProvider(context)
            );
        }
        return simpleCache;
    }

    // Phương thức giải phóng tài nguyên (nếu cần)
    public static synchronized void release() {
        // Clearing the field lets the next getInstance build a new cache on the same folder.
        if (simpleCache != null) {
            simpleCache.release();
            simpleCache = null;
        }
    }
}
