package com.jallaren.antivirus.util;

/**
 * State of an app.prefs.BackgroundTask: waiting to run, running, or finished (onPostExecute
 * done).
 */
public enum AsyncTask$Status {
    PENDING,
    RUNNING,
    FINISHED
}
