// Stand-in for TextDrawable's colour generator: two palettes, a colour picked by a key's hash or
// at random.
package com.amulyakhare.textdrawable.util;

import java.util.Random;

public class ColorGenerator {
    public static final ColorGenerator DEFAULT = new ColorGenerator(
            0xFFD32F2F, 0xFF7B1FA2, 0xFF303F9F, 0xFF0288D1, 0xFF00796B, 0xFF388E3C, 0xFFF57C00, 0xFF5D4037);
    public static final ColorGenerator MATERIAL = new ColorGenerator(
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF009688, 0xFF4CAF50, 0xFFFF9800,
            0xFF795548, 0xFF607D8B);

    private final int[] colors;
    private final Random random = new Random();

    private ColorGenerator(int... colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        // The library uses Math.abs(hash) % size here, so negative hashes map differently.
        return colors[Math.floorMod(key.hashCode(), colors.length)];
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }
}
