package net.minecraft;

// Stand-in for Minecraft 1.20.1's ItemStack, not rebuilt: only its item.
public class class_1799 {
    /**
     * The empty stack holds a plain item here, where Minecraft's holds air.
     */
    public static final class_1799 field_8037 = new class_1799(new class_1792());
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }
}
