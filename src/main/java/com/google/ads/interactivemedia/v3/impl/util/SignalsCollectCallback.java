/*
 * Completes the source that one collectSignals call created. A failure passes the adapter's
 * exception through unchanged. A success wraps the signals string in SecureSignalsData, along with
 * the adapter's version, its SDK version and the session token.
 */
package com.google.ads.interactivemedia.v3.impl.util;

import com.google.ads.interactivemedia.v3.api.signals.SecureSignalsCollectSignalsCallback;
import com.google.ads.interactivemedia.v3.impl.data.SecureSignalsData;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * SignalsCollectCallback propagates the result of collectSignals from SecureSignalsAdapter to the
 * SecureSignalsSession instance.
 */
final class SignalsCollectCallback implements SecureSignalsCollectSignalsCallback {

  final SecureSignalsSession session;
  final TaskCompletionSource source;

  SignalsCollectCallback(SecureSignalsSession session, TaskCompletionSource source) {
    this.session = session;
    this.source = source;
  }

  @Override
  public final void onFailure(Exception exc) {
    // trySetException ignores a task that has already completed, so if the adapter reports more
    // than once, the first outcome is kept.
    source.trySetException(exc);
  }

  @Override
  public final void onSuccess(String signals) {
    // Both versions are read from the adapter when the callback fires, not when collection starts.
    SecureSignalsData data =
        SecureSignalsData.createBy3rdPartyData(
            SecureSignalsSession.getAdapter(session).getVersion(),
            SecureSignalsSession.getAdapter(session).getSDKVersion(),
            session.getToken(),
            signals);
    source.trySetResult(data);
  }
}
