/*
 * Each case builds its own World, places cats along x at y=64, ticks, and reads the phase through
 * World.phase, so no state passes between cases. Tests that change the config go through
 * World.config, and restoreConfig rewrites the defaults after every test.
 */
package gallevan.catfighting;

import static gallevan.catfighting.World.phase;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.function.Consumer;

import gallevan.catfighting.entity.CatFightState;
import gallevan.catfighting.entity.CatSquashState;

import net.minecraft.class_1451;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The rules the fight and the squash rest on. */
class CatFightRulesTest {
    @AfterEach
    void restoreConfig() {
        World.config();
    }

    @Test
    void onlyEligibleCatsFight() {
        // Six setups for the first cat, by index: untouched, method_6173(true), method_6173 plus
        // method_24346, method_6173 plus method_6179, squashed, and method_6033(0.0F). The
        // assertion expects a phase only for indexes 0 and 1.
        List<Consumer<class_1451>> setups = List.of(
                cat -> { },
                cat -> cat.method_6173(true),
                cat -> {
                    cat.method_6173(true);
                    cat.method_24346(true);
                },
                cat -> {
                    cat.method_6173(true);
                    cat.method_6179(true);
                },
                cat -> ((CatSquashState) cat).catfighting$squash(),
                cat -> cat.method_6033(0.0F));
        for (int i = 0; i < setups.size(); i++) {
            World world = new World();
            class_1451 cat = world.cat(0);
            // The partner stands 3 blocks off, inside the default detect_radius of 6.0, so only
            // the setup decides whether a fight starts.
            world.cat(3);
            setups.get(i).accept(cat);
            world.tick(3);
            // The first two stand: they fight.
            assertEquals(i < 2, phase(cat) != 0, "setup " + i);
        }
    }

    @Test
    void aPendingClaimJoinsDuringTheCooldown() {
        // Every phase lasts one tick, so the first pair fights and parts within the 20 ticks
        // below.
        World.config("standoff_min_ticks=1", "standoff_max_ticks=1", "max_fight_ticks=1");
        World world = new World();
        class_1451 first = world.cat(0);
        class_1451 second = world.cat(2);
        world.tick(20);
        assertEquals(0, phase(first) + phase(second));
        // The old partner goes 50 blocks off, so the new cat at x=-2 is the only candidate. The
        // first cat must be in a phase again after 2 ticks, long before the default 400-tick
        // cooldown ends.
        second.method_5814(50, 64, 0);
        world.cat(-2);
        world.tick(2);
        assertNotEquals(0, phase(first));
    }

    @Test
    void aFightEndsBeyondTheLoseRadiusOrWhenThePartnerStops() {
        World.config("lose_radius=5.0");
        World world = new World();
        class_1451 first = world.cat(0);
        class_1451 second = world.cat(2);
        world.tick(3);
        // At 4.9 apart the cats are inside lose_radius 5.0, so the standoff holds; at 5.1 below
        // the radius is crossed and both return to 0.
        first.method_5814(0, 64, 0);
        second.method_5814(4.9, 64, 0);
        world.tick(2);
        assertEquals(CatFightState.PHASE_STANDOFF, phase(first));
        second.method_5814(5.1, 64, 0);
        world.tick(2);
        assertEquals(0, phase(first) + phase(second));

        World other = new World();
        class_1451 third = other.cat(0);
        class_1451 fourth = other.cat(2);
        other.tick(3);
        assertEquals(CatFightState.PHASE_STANDOFF, phase(third));
        ((CatSquashState) fourth).catfighting$squash();
        // Squashing one partner must end the other's phase, with no distance involved.
        other.tick(2);
        assertEquals(0, phase(third));
    }

    @Test
    void catsDroppedMidFightAreNotKept() throws InterruptedException {
        World world = new World();
        // Only a WeakReference points at the cat, so the assertion fails if anything kept for the
        // fight still holds the cat strongly once the world is dropped.
        WeakReference<class_1451> cat = new WeakReference<>(world.cat(0));
        world.cat(2);
        world.tick(3);
        assertEquals(CatFightState.PHASE_STANDOFF, phase(cat.get()));
        world = null;
        // System.gc is only a request, so up to 50 rounds 10 ms apart are tried.
        for (int i = 0; i < 50 && cat.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(cat.get());
    }

    @Test
    void ambientSoundIsMutedOnlyInAPhase() {
        class_1451 cat = new World().cat(0);
        for (int phase = 1; phase <= 3; phase++) {
            ((CatFightState) cat).catfighting$setFightPhase(phase, false);
            assertNull(cat.method_5994());
        }
        ((CatFightState) cat).catfighting$setFightPhase(CatFightState.PHASE_NONE, false);
        assertNotNull(cat.method_5994());
    }

    @Test
    void aSquashedCatIsHeldStillAndLosesItsArch() {
        World world = new World();
        class_1451 cat = world.cat(0);
        ((CatFightState) cat).catfighting$setFightPhase(CatFightState.PHASE_STANDOFF, false);
        // After 60 ticks of standoff, the client copy's arch at partial tick 0.5 is expected to be
        // the full 1.0.
        world.tick(60);
        CatFightState copy = (CatFightState) world.copy(cat);
        assertEquals(1.0F, copy.catfighting$getArchAmount(0.5F));
        ((CatSquashState) cat).catfighting$squash();
        // A push and a move order toward a cat at x=5 are given after the squash. One tick later
        // the test checks that both were cancelled: arch 0, speed 0, x still 0.
        cat.method_18800(0.4, 0.5, 0.4);
        cat.method_5942().method_6335(world.cat(5), 1.0);
        world.tick(1);
        assertEquals(0.0F, copy.catfighting$getArchAmount(0.5F));
        assertEquals(0.0, cat.method_18798().method_1027());
        assertEquals(0.0, cat.method_23317());
    }
}
