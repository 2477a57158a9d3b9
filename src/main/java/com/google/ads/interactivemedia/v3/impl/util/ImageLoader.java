/*
 * Downloads an image with the executor given to the constructor, may rescale it, and reports the
 * outcome through a Task. load wraps the work item with scheduler and passes it to zzqp.zzd,
 * together with the scheduler and a BitmapLoadCallback that holds the completion source. Nothing
 * else references that source, so the returned Task completes only through that callback.
 */
package com.google.ads.interactivemedia.v3.impl.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.ads.interactivemedia.v3.impl.data.ImageSize;
import com.google.ads.interactivemedia.v3.internal.zzqp;
import com.google.ads.interactivemedia.v3.internal.zzrd;
import com.google.ads.interactivemedia.v3.internal.zzri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.safedk.android.internal.partials.InteractiveMediaAdsNetworkBridge;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;

/** Utility to help load image from url. */
public class ImageLoader {

  /**
   * Built from the executor by zzri.zza. It both wraps the download work and is passed to
   * zzqp.zzd.
   */
  private final zzrd scheduler;
  /**
   * Factor applied to both width and height when a bitmap is rescaled.
   */
  private final float scale;

  public ImageLoader(ExecutorService executor, float scale) {
    this.scale = scale;
    scheduler = zzri.zza(executor);
  }

  public Bitmap downloadBitmap(String url) throws IOException {
    URL imageUrl = new URL(url);
    URLConnection connection = imageUrl.openConnection();
    // Throws IOException when the URL is malformed or the connection fails; a stream that
    // BitmapFactory cannot decode returns null. The stream is closed and an HTTP connection
    // disconnected either way.
    try (InputStream is = InteractiveMediaAdsNetworkBridge.urlConnectionGetInputStream(connection)) {
      return BitmapFactory.decodeStream(is);
    } finally {
      if (connection instanceof HttpURLConnection) {
        InteractiveMediaAdsNetworkBridge.httpUrlConnectionDisconnect((HttpURLConnection) connection);
      }
    }
  }

  public Task<Bitmap> load(String url, ImageSize size) {
    TaskCompletionSource<Bitmap> source = new TaskCompletionSource<>();
    zzqp.zzd(
        scheduler.zza(
            () -> {
              // downloadBitmap runs inside the work item, so its IOException is thrown there and
              // not from load.
              Bitmap bitmap = downloadBitmap(url);
              if (bitmap == null) {
                return null;
              }
              // Rescaling is considered only when the decoded size exactly matches the requested
              // size. Any other size is returned unchanged.
              if (size.width == bitmap.getWidth() && size.height == bitmap.getHeight()) {
                // Example: with a 100x50 bitmap, a factor of 2.0 gives 200x100. A factor of 1.05
                // is within 0.1 of 1 and keeps the bitmap as is. The int casts truncate, so 1.5
                // applied to a width of 101 gives 151.
                double factor = scale;
                // Scale only when the factor is not within 0.1 of 1.
                if (!(Math.copySign(1.0 - factor, 1.0) <= 0.1)
                    && factor != 1.0
                    && (!Double.isNaN(1.0) || !Double.isNaN(factor))) {
                  // Bitmap must be scaled.
                  return Bitmap.createScaledBitmap(
                      bitmap,
                      (int) (scale * bitmap.getWidth()),
                      (int) (scale * bitmap.getHeight()),
                      true);
                }
              }
              // Reached when the sizes differ or when the factor is within 0.1 of 1.
              return bitmap;
            }),
        new BitmapLoadCallback(this, source, url),
        scheduler);
    // Handed back right away. It completes only when BitmapLoadCallback sets a result or an
    // exception.
    return source.getTask();
  }
}
