// Stand-in for Play Core's TaskExecutors (minified).
package r9;

import z3.e_2;

public class c_2 {
    public static final e_2 a = new e_2();
}
