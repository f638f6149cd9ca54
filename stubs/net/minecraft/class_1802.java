// Stand-in for Minecraft's Items.
package net.minecraft;

public class class_1802 {
    /**
     * Plain unregistered items; Minecraft registers each one.
     */
    public static final class_1792 field_8831 = new class_1792(), field_8858 = new class_1792(), field_8187 = new class_1792(),
            field_8477 = new class_1792(), field_8710 = new class_1792(), field_8207 = new class_1792(),
            field_8790 = new class_1792(), field_8116 = new class_1792(), field_16998 = new class_1792(),
            field_17525 = new class_1792(), field_17526 = new class_1792(), field_17527 = new class_1792(),
            field_17529 = new class_1792(), field_8610 = new class_1792();
}
