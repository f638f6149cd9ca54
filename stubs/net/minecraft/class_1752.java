// Stand-in for Minecraft's BoneMealItem.
package net.minecraft;

public class class_1752 extends class_1792 {
}
