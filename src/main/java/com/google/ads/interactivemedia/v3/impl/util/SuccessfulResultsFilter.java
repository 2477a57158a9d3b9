/*
 * A Continuation that reads a list of tasks from the incoming task and returns the results of the
 * successful ones, in their original order. Failed, cancelled or unfinished tasks are dropped
 * without any report.
 */
package com.google.ads.interactivemedia.v3.impl.util;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Keeps the results of the tasks that completed successfully. */
public final class SuccessfulResultsFilter implements Continuation {

  public final SecureSignalsManager manager;

  public SuccessfulResultsFilter(SecureSignalsManager manager) {
    this.manager = manager;
  }

  @Override
  public final Object then(Task results) {
    List allResults = (List) results.getResult();
    List filteredResults = new ArrayList<>(allResults.size());
    Iterator resultIterator = allResults.iterator();
    while (resultIterator.hasNext()) {
      Task currentResult = (Task) resultIterator.next();
      // isSuccessful is false for tasks that failed, were cancelled or have not completed, so all
      // of these are skipped.
      if (currentResult.isSuccessful()) {
        // getResult is reached only for successful tasks, so it does not throw here. A successful
        // task whose result is null adds a null entry.
        filteredResults.add(currentResult.getResult());
      }
    }
    return filteredResults;
  }
}
