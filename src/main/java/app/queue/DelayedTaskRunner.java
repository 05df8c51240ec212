/*
 * Runs queued retryable tasks on its own handler thread, taking the most urgent due task on each
 * pass. drainTasks picks and removes one task while holding the queue lock, then runs it after the
 * lock is released. A task is finished, rescheduled with a growing delay, or dropped. When only
 * future tasks remain, it posts one delayed callback for the earliest due time, and nextWakeTime
 * prevents a second post for the same or a later time. When the queue is empty, it returns without
 * posting.
 */
package app.queue;

import logging.ErrorCallback;

import app.dispatch.TypedWrapper;
import app.player.Clock2;
import crash.report.CrashReporter;
import scheduling.TaskOwner;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.ArrayList;

public final class DelayedTaskRunner {

  public final CrashReporter queue;
  public final Clock2 clock;
  public final HandlerThread thread;
  public final Handler handler;
  /**
   * Due time of the wake-up already posted, or null when none is recorded.
   */
  public Long nextWakeTime;

  /**
   * Starts a HandlerThread named after this class plus the given number, so every post through the
   * handler runs on that thread's looper.
   */
  public DelayedTaskRunner(int number, CrashReporter queue, Clock2 clock) {
    String name = DelayedTaskRunner.class.getName() + ":" + number;
    this.queue = queue;
    this.clock = clock;
    thread = new HandlerThread(name);
    thread.start();
    handler = new Handler(thread.getLooper());
    nextWakeTime = null;
  }

  /**
   * Passing true forgets the recorded wake time, so a new wake-up is posted even if an earlier one
   * was recorded.
   */
  public static void drainTasks(DelayedTaskRunner delayedTaskRunner, boolean resetWakeTime) {
    if (resetWakeTime) {
      delayedTaskRunner.nextWakeTime = null;
    }
    long timestamp;
    NestedBitSet result;
    while (true) {
      timestamp = System.currentTimeMillis();
      CrashReporter queue = delayedTaskRunner.queue;
      // Choosing and removing a task happen in one hold of the lock, so the same task cannot be
      // taken twice.
      synchronized (queue.lock) {
        if (((ArrayList) queue.tasks).isEmpty()) {
          result = null;
        } else {
          DBUtil due = null;
          for (DBUtil candidate : (ArrayList<DBUtil>) queue.tasks) {
            if (candidate.dueTime <= timestamp) {
              if (due != null) {
                TaskConfig candidateConfig = candidate.config;
                TaskConfig dueConfig = due.config;
                int candidateKind = candidateConfig.kind;
                // Kinds 1 and 2 rank 1, kind 3 ranks 2, kind 4 ranks 5 and kind 5 ranks 6; dueRank
                // starts at 5, which is also the value for kind 4.
                int dueRank = 5;
                int candidateRank;
                if (candidateKind != 1 && candidateKind != 2) {
                  if (candidateKind != 3) {
                    if (candidateKind != 4) {
                      if (candidateKind != 5) {
                        throw null;
                      }
                      candidateRank = 6;
                    } else {
                      candidateRank = 5;
                    }
                  } else {
                    candidateRank = 2;
                  }
                } else {
                  candidateRank = 1;
                }
                int dueKind = dueConfig.kind;
                if (dueKind != 1 && dueKind != 2) {
                  if (dueKind != 3) {
                    if (dueKind != 4) {
                      if (dueKind != 5) {
                        throw null;
                      }
                      dueRank = 6;
                    }
                  } else {
                    dueRank = 2;
                  }
                } else {
                  dueRank = 1;
                }
                // Keep the earlier pick unless the candidate ranks strictly lower.
                if (candidateRank >= dueRank) {
                  continue;
                }
              }
              due = candidate;
            }
          }
          if (due != null) {
            ((ArrayList) queue.tasks).remove(due);
          }
          if (due != null) {
            result = new NestedBitSet(due, 0L, 0);
          } else {
            // Nothing is due yet: report the earliest due time instead.
            long earliest = ((DBUtil) ((ArrayList) queue.tasks).get(0)).dueTime;
            for (DBUtil candidate : (ArrayList<DBUtil>) queue.tasks) {
              earliest = Math.min(earliest, candidate.dueTime);
            }
            result = new NestedBitSet(null, earliest, 0);
          }
        }
      }
      if (result == null) {
        delayedTaskRunner.thread.getId();
        return;
      }
      // A non-null result with a null task means nothing is due yet; result.bits then holds the
      // earliest due time.
      DBUtil task = (DBUtil) result.next;
      if (task == null) {
        break;
      }
      delayedTaskRunner.thread.getId();
      task.config.toString();
      try {
        // A true result completes the task and clears its owner's pending flag; an exception is
        // logged at priority 6 and also ends the task.
        if (task.config.tryRun()) {
          task.config.toString();
          TaskOwner owner = (TaskOwner) task.config.owner;
          if (owner != null) {
            synchronized (owner.lock) {
              owner.pending = false;
            }
          }
          continue;
        }
      }
      catch (Exception exception) {
        task.config.toString();
        TypedWrapper target = task.target;
        com.bumptech.glide.SizeAndLogHelpers.log(6, null, exception + " - " + Log.getStackTraceString(exception),
            (ErrorCallback) target.value);
        TaskOwner owner = (TaskOwner) task.config.owner;
        if (owner != null) {
          synchronized (owner.lock) {
            owner.pending = false;
          }
        }
        continue;
      }
      // A false result retries with a doubling delay: attempts 0, 1 and 2 wait 60000, 120000 and
      // 240000 ms, so a task runs at most four times.
      if (task.attempts < 3) {
        task.config.toString();
        int attempts = task.attempts;
        task.dueTime = timestamp + (60000L << attempts);
        task.attempts = attempts + 1;
        CrashReporter retryQueue = delayedTaskRunner.queue;
        synchronized (retryQueue.lock) {
          ((ArrayList) retryQueue.tasks).add(task);
          continue;
        }
      }
      task.config.toString();
      TaskOwner owner = (TaskOwner) task.config.owner;
      if (owner != null) {
        synchronized (owner.lock) {
          owner.pending = false;
        }
      }
    }
    long wakeTime = result.bits;
    delayedTaskRunner.thread.getId();
    Long scheduled = delayedTaskRunner.nextWakeTime;
    // Posting is skipped if the recorded wake-up comes no later than the one needed; an overdue
    // time gets a zero delay.
    if (scheduled != null && scheduled <= wakeTime) {
      delayedTaskRunner.thread.getId();
    } else {
      delayedTaskRunner.thread.getId();
      delayedTaskRunner.nextWakeTime = wakeTime;
      delayedTaskRunner.handler.postDelayed(new AdDelayedTask(delayedTaskRunner, 1), Math.max(wakeTime - timestamp, 0L));
    }
  }
}
