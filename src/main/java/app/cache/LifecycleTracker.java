/*
 * Follows a lifecycle owner and pauses or resumes the SessionState entries held in a
 * CloudDbHelper. Each state's finished flag marks whether it has been resumed, so repeated onPause
 * or onResume calls act only once per change. isResumed records the latest event.
 */
package app.cache;

import clouddb.CloudDbHelper;

import app.runner.SessionState;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Iterator;

public final class LifecycleTracker implements DefaultLifecycleObserver
{
    public final CloudDbHelper requests;
    public boolean isResumed;

    public LifecycleTracker()
    {
        isResumed = false;
        requests = new CloudDbHelper(1);
    }

    @Override
    public final void onPause(LifecycleOwner owner)
    {
        isResumed = false;
        CloudDbHelper cloudDbHelper = requests;
        cloudDbHelper.getClass();
        // The entries are copied into a fresh list and iterated there, not read from the helper
        // directly.
        ArrayList arrayList = new ArrayList();
        cloudDbHelper.fillList(arrayList);
        Iterator it = arrayList.iterator();
        while (it.hasNext())
        {
            SessionState sessionState = (SessionState) it.next();
            // This is computed before finished is cleared. Example: active=true, finished=true
            // gives wasRunning=true, finished becomes false and pause runs; a second onPause skips
            // the state.
            boolean wasRunning = sessionState.active && sessionState.finished;
            if (!sessionState.finished)
            {
                continue;
            }
            sessionState.finished = false;
            if (wasRunning)
            {
                sessionState.target.pause();
            }
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner)
    {
        isResumed = true;
        CloudDbHelper cloudDbHelper = requests;
        cloudDbHelper.getClass();
        ArrayList arrayList = new ArrayList();
        cloudDbHelper.fillList(arrayList);
        Iterator it = arrayList.iterator();
        while (it.hasNext())
        {
            SessionState sessionState = (SessionState) it.next();
            // States already marked are skipped. Otherwise finished is set even for inactive
            // states, but resume runs only when active is true.
            if (sessionState.finished)
            {
                continue;
            }
            sessionState.finished = true;
            if (sessionState.active)
            {
                sessionState.target.resume();
            }
        }
    }
}
