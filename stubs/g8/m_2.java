// Stand-in for Play Core's task listener queue.
package g8;

import java.util.ArrayDeque;

import r9.d_2;

public class m_2 {

    private final ArrayDeque<d_2> queue = new ArrayDeque<>();

    public synchronized void b(d_2 listener) {
        queue.add(listener);
    }

    public void a(Object result) {
        d_2 listener;
        while ((listener = poll()) != null) {
            listener.a(result);
        }
    }

    private synchronized d_2 poll() {
        return queue.poll();
    }
}
