/*
 * A Continuation that reads a list of SecureSignalsSession from the incoming task, starts
 * collectSignals on each session and returns the collection tasks in the same order as the
 * sessions. It does not wait for them. Each returned task carries a listener that passes the
 * failing session and its exception to the manager.
 */
package com.google.ads.interactivemedia.v3.impl.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Starts signal collection for every session and reports failures to the manager. */
public final class CollectSignalsMapper implements Continuation {

  public final SecureSignalsManager manager;

  public CollectSignalsMapper(SecureSignalsManager manager) {
    this.manager = manager;
  }

  @Override
  public final Object then(Task task) {
    // getResult throws if the incoming task did not succeed, so this continuation then fails as
    // well. An empty list yields an empty list.
    List sessions = (List) task.getResult();
    List signalTasks = new ArrayList<>(sessions.size());
    Iterator sessionIterator = sessions.iterator();
    while (sessionIterator.hasNext()) {
      SecureSignalsSession currentSession = (SecureSignalsSession) sessionIterator.next();
      Task collectTask = currentSession.collectSignals();
      // currentSession is a fresh local on each pass, so each listener reports its own session.
      OnFailureListener logFailure = exc -> manager.handleCollectSignalsFailure(currentSession, exc);
      // The task that addOnFailureListener returns is the one collected.
      Task loggedCollectTask = collectTask.addOnFailureListener(logFailure);
      signalTasks.add(loggedCollectTask);
    }
    return signalTasks;
  }
}
