// Stand-in for Play Core's Task (with its minified listener queue C and k()): complete with its result from the start.
package com.google.android.play.core.tasks;

import g8.m_2;

public class Task {
    public final m_2 C = new m_2();
    public final Object result;

    public Task(Object result) {
        this.result = result;
    }

    public void k() {
        C.a(result);
    }
}
