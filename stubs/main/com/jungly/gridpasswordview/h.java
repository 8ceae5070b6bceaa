// Stand-in for the obfuscated listener of the GridPasswordView library (OnPasswordChangedListener).
package com.jungly.gridpasswordview;

/**
 * a: the entered digits changed; b: all cells are filled.
 */
public interface h {

    void a(String psw);

    void b(String psw);
}
