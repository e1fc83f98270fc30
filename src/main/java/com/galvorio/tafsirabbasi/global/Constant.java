/*
 * Static, mutable app-wide state: navigation-click flags, a toggle flag, and the default colour
 * and theme style.
 */
package com.galvorio.tafsirabbasi.global;

import jalvivo.tafsirassadi.english_unity.R;

public class Constant {
    public static Boolean isNavClicked = false;
    public static int nav_clicked;
    public static Boolean isToggle = true;
    //  App color and theme
    public static int color = -12887656;
    public static int theme = R.style.AppTheme;
}
