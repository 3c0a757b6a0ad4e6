/*
 * Lazily builds one shared instance that owns a Volley request queue and an ImageLoader. The
 * ImageLoader's cache is an in-memory LruCache keyed by image URL, and callers reach both objects
 * only through getInstance.
 */
package com.example.lightiningguard.weblist;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue and image loader for the whole app, with a bitmap cache.
 */
public class CustomeVolleyRequest {

    private static CustomeVolleyRequest customeVolleyRequest;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private CustomeVolleyRequest(Context context) {
        // The application context is used so that this instance, which lives in a static field,
        // does not keep alive whichever activity first called getInstance.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // sizeOf is not overridden, so the limit counts entries, not bytes: at most 20 bitmaps
            // are kept, and putting a 21st evicts the least recently used one.
            private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two queues.
     * Any context passed after the first call is ignored.
     */
    public static synchronized CustomeVolleyRequest getInstance(Context context) {
        if (customeVolleyRequest == null) {
            customeVolleyRequest = new CustomeVolleyRequest(context);
        }
        return customeVolleyRequest;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
