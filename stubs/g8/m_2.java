// Stand-in for Play Core's task listener queue (minified).
package g8;

import java.util.ArrayDeque;

import r9.d_2;

public class m_2 {
    public final ArrayDeque<d_2> listeners = new ArrayDeque<>();

    public synchronized void b(d_2 listener) {
        listeners.add(listener);
    }

    public synchronized void a(Object result) {
        while (!listeners.isEmpty()) {
            listeners.poll().a(result);
        }
    }
}
