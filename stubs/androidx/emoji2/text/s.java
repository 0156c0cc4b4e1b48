// Stand-in for Play Core's Task (a minified name): complete with its result from the start.
package androidx.emoji2.text;

import g8.m_2;

public class s {
    public final m_2 C = new m_2();
    public final Object result;

    public s(Object result) {
        this.result = result;
    }

    public void k() {
        C.a(result);
    }
}
