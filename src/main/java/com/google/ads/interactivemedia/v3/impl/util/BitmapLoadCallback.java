/*
 * Turns image loading outcomes into completion of a TaskCompletionSource: zza fails it with an
 * exception naming the URL and keeping the cause, and zzb completes it with the result cast to
 * Bitmap.
 */
package com.google.ads.interactivemedia.v3.impl.util;

import android.graphics.Bitmap;

import com.google.ads.interactivemedia.v3.internal.zzql;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Callback that propagates result of bitmap loading. */
final class BitmapLoadCallback implements zzql {

  final TaskCompletionSource source;
  final String url;

  BitmapLoadCallback(ImageLoader ref, TaskCompletionSource source, String url) {
    this.source = source;
    this.url = url;
  }

  @Override
  public final void zza(Throwable cause) {
    // setException, unlike trySetException, throws if the task has already completed.
    source.setException(new Exception("Failed to load image from: " + url, cause));
  }

  @Override
  public final void zzb(Object result) {
    Bitmap bitmap = (Bitmap) result;
    // trySetResult leaves an already completed task unchanged instead of throwing.
    source.trySetResult(bitmap);
  }
}
