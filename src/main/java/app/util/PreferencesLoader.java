/*
 * Loads a named private SharedPreferences file on a background thread and returns a future for it.
 * Each loader owns one single-thread executor, so the loads it issues run one at a time, in
 * submission order.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class PreferencesLoader {
    public final Executor executor = Executors.newSingleThreadExecutor();

    public Future<SharedPreferences> loadPreferences(Context context,
                                                     String name) {
        PreferencesTask task = new PreferencesTask(context, name);
        // The FutureTask lets the caller block on get() until the file is loaded; any failure in
        // call() surfaces there as an ExecutionException.
        FutureTask<SharedPreferences> future = new FutureTask<>(task);
        executor.execute(future);
        return future;
    }

    public static class PreferencesTask implements Callable<SharedPreferences> {
        public final Context context;
        public final String name;

        public PreferencesTask(Context context, String name) {
            this.context = context;
            this.name = name;
        }

        @Override
        public SharedPreferences call() {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }
}
