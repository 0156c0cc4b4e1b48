// Stand-in for Play Core's Task implementation: holds its result and hands it to the listeners queued in C.
package androidx.emoji2.text;

import g8.m_2;

public class s {

    public final m_2 C = new m_2();
    private boolean complete;
    private Object result;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
        k();
    }

    public void k() {
        if (complete) {
            C.a(result);
        }
    }
}
