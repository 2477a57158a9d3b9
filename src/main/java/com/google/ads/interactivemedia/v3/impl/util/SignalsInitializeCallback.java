/*
 * Completes the session's single initialization source: with a null result on success, or with the
 * adapter's exception on failure. The trySet calls keep only the first outcome.
 */
package com.google.ads.interactivemedia.v3.impl.util;

import com.google.ads.interactivemedia.v3.api.signals.SecureSignalsInitializeCallback;

/**
 * SignalsInitializeCallback propagates the result of SecureSignalsAdapter.initialize() method to
 * the SecureSignalsSession
 */
final class SignalsInitializeCallback implements SecureSignalsInitializeCallback {

  final SecureSignalsSession session;

  SignalsInitializeCallback(SecureSignalsSession session) {
    this.session = session;
  }

  @Override
  public final void onFailure(Exception exc) {
    SecureSignalsSession.getInitSource(session).trySetException(exc);
  }

  @Override
  public final void onSuccess() {
    // The initialization task has no value to carry, so the result is null.
    SecureSignalsSession.getInitSource(session).trySetResult(null);
  }
}
