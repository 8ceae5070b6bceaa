/*
 * Declares a single int constant, main, holding one menu identifier.
 */
package com.rallalor.save.worry;

public final class R$menu {
    public static final int main = 0x7f0d0000;
}
