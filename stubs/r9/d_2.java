// Stand-in for Play Core's on-success listener record (minified): runs the listener on its executor.
package r9;

import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public class d_2 {
    public final Executor executor;
    public final OnSuccessListener listener;

    public d_2(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(Object result) {
        executor.execute(() -> listener.onSuccess(result));
    }
}
