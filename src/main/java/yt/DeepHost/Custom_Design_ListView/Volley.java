/*
 * Keeps one ImageLoader, backed by a Volley request queue and an in-memory bitmap cache, for the
 * current application context. When getInstance is called with a different application context, it
 * swaps in a new instance with a fresh queue and an empty cache.
 */
package yt.DeepHost.Custom_Design_ListView;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * The request queue and image loader that the list views share, one per application context.
 */
public final class Volley
{
    private static Volley s_instance;

    private final Context m_ctx;
    private final ImageLoader m_image_loader;

    private Volley(Context p_ctx)
    {
        m_ctx = p_ctx;

        // Bitmaps stay in memory, the last 20 of them.
        final LruCache<String, Bitmap> l_cache = new LruCache<>(20);

        // The loader looks in this cache before any request and stores each bitmap it decodes
        // there. Because sizeOf is not overridden, the limit counts bitmaps, not bytes.
        m_image_loader = new ImageLoader(com.android.volley.toolbox.Volley.newRequestQueue(p_ctx), new ImageLoader.ImageCache()
        {
            @Override
            public Bitmap getBitmap(String p_url)
            {
                return l_cache.get(p_url);
            }

            @Override
            public void putBitmap(String p_url, Bitmap p_bitmap)
            {
                l_cache.put(p_url, p_bitmap);
            }
        });
    }

    public static synchronized Volley getInstance(Context p_ctx)
    {
        Context l_app_ctx = p_ctx.getApplicationContext();

        // The contexts are compared by identity; a different application context replaces the
        // instance and drops the old cache with it.
        if(s_instance == null || s_instance.m_ctx != l_app_ctx)
        {
            s_instance = new Volley(l_app_ctx);
        }

        return s_instance;
    }

    public ImageLoader getImageLoader()
    {
        return m_image_loader;
    }
}
