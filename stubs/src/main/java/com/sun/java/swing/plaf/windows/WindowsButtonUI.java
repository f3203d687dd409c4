/*
 * Stand-in for the Windows look-and-feel button UI, which a JDK on Linux does not have. Code that
 * tests "ui instanceof WindowsButtonUI" then simply sees another look.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicButtonUI;

public class WindowsButtonUI extends BasicButtonUI {
}
