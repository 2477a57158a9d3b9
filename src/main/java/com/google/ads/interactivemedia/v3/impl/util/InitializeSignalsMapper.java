/*
 * A Continuation that reads a list of SecureSignalsSession from the incoming task, calls
 * initialize on each session and returns the resulting tasks in session order. It does not wait
 * for them. Each task gets a listener that passes the failing session and its exception to
 * handleInitializeFailure on the manager.
 */
package com.google.ads.interactivemedia.v3.impl.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InitializeSignalsMapper implements Continuation {

  public final SecureSignalsManager manager;

  public InitializeSignalsMapper(SecureSignalsManager manager) {
    this.manager = manager;
  }

  @Override
  public final Object then(Task task) {
    // getResult throws if the incoming task did not succeed. An empty list gives an empty result.
    List<SecureSignalsSession> sessions = (List<SecureSignalsSession>) task.getResult();
    ArrayList<Task> initTasks = new ArrayList<>(sessions.size());
    Iterator<SecureSignalsSession> sessionIterator = sessions.iterator();
    while (sessionIterator.hasNext()) {
      SecureSignalsSession currentSession = sessionIterator.next();
      Task initTask = currentSession.initialize();
      // The listener is attached to initTask itself, and initTask is the task stored.
      initTask.addOnFailureListener(exc -> manager.handleInitializeFailure(currentSession, exc));
      initTasks.add(initTask);
    }
    return initTasks;
  }
}
