/*
 * Holds a squashed cat in place: the goal runs only while the cat reports being squashed, and on
 * each tick it halts navigation and clears horizontal motion.
 */
package gallevan.catfighting.entity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1451;

/** Keeps a squashed cat still instead of allowing other AI to move it. */
public class CatSquashGoal extends class_1352 {
    private final class_1451 self;

    public CatSquashGoal(class_1451 self) {
        this.self = self;
        // Claims the same three control flags as the fight goal, so the two cannot run on the same
        // cat at once.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407,
                class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        return ((CatSquashState) self).catfighting$isSquashed();
    }

    @Override
    public boolean method_6266() {
        // Uses the same check as starting, so the goal ends on the first tick the squash flag
        // clears.
        return method_6264();
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6269() {
        self.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        self.method_5942().method_6340();
        // Sets horizontal motion to zero and caps vertical motion at zero, so the cat can still
        // fall but never rise: a y of 0.3 becomes 0, while -0.5 stays.
        self.method_18800(0.0, Math.min(self.method_18798().field_1351, 0.0), 0.0);
        self.method_5847(self.field_6283);
        self.field_6259 = self.field_6283;
        self.method_36457(0.0F);
        self.field_6004 = 0.0F;
    }
}
