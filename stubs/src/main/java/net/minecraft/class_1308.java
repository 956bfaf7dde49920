package net.minecraft;

// Stand-in for Minecraft 1.20.1's Mob, not rebuilt: goals, navigation, look control and the
// ambient sound, run by its server tick as vanilla does.
public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333(this);
    private int ambientSoundTime = -80;

    public class_1308(class_1937 level) {
        super(level);
        if (!level.method_8608()) {
            method_5959();
        }
    }

    protected void method_5959() {
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    public class_3414 method_5994() {
        return null;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().method_8608()) {
            return;
        }
        // Now and then, likelier the longer it has been quiet.
        if (method_5805() && method_6051().method_43048(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            class_3414 sound = method_5994();
            if (sound != null) {
                // Pitch stays 1.0 in this stub, unlike Minecraft, which varies a mob's ambient
                // pitch at random and raises it for babies.
                method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), sound,
                        class_3419.field_15254, 1.0F, 1.0F);
            }
        }
        field_6201.tick();
        navigation.tick();
        lookControl.tick();
    }
}
