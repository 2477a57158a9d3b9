/*
 * Binds an adapter, a token and a Context. initialize and collectSignals call the adapter with
 * callback objects that later complete TaskCompletionSources. Each session has one initialization
 * source, which SignalsInitializeCallback reaches through getInitSource. So each initialize call
 * starts the adapter again, yet all calls return the same task, and only its first outcome is
 * kept. Each collectSignals call creates a fresh source. getAdapter and getToken supply
 * SignalsCollectCallback when it builds SecureSignalsData.
 */
package com.google.ads.interactivemedia.v3.impl.util;

import android.content.Context;

import com.google.ads.interactivemedia.v3.api.signals.SecureSignalsAdapter;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Wraps a SecureSignalsAdapter and tracks its initialization and signal collection. */
final class SecureSignalsSession {

  private final SecureSignalsAdapter adapter;
  private final String token;
  private final TaskCompletionSource initSource = new TaskCompletionSource();
  private final Context context;

  SecureSignalsSession(SecureSignalsAdapter adapter, String token, Context context) {
    this.adapter = adapter;
    this.token = token;
    this.context = context;
  }

  final Task collectSignals() {
    TaskCompletionSource source = new TaskCompletionSource();
    this.adapter.collectSignals(this.context, new SignalsCollectCallback(this, source));
    return source.getTask();
  }

  /**
   * These static accessors let the callback classes read the private adapter and initialization
   * source.
   */
  static SecureSignalsAdapter getAdapter(SecureSignalsSession session) {
    return session.adapter;
  }

  static TaskCompletionSource getInitSource(SecureSignalsSession session) {
    return session.initSource;
  }

  final Task initialize() {
    this.adapter.initialize(this.context, new SignalsInitializeCallback(this));
    return this.initSource.getTask();
  }

  final String getToken() {
    return this.token;
  }

  final String getVersion() {
    return this.adapter.getVersion().toString();
  }
}
