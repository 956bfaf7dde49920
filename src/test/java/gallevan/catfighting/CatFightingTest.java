/*
 * Runs each job end to end through the mod's entrypoints and the woven game classes. The jobs are
 * config writing and mending, sound registration, the full approach-to-parting cycle, shovel and
 * minecart squashes, phase packets to the client copy, and the posed cat model. Events from both
 * levels collect in the world of each test, and count matches them by prefix.
 */
package gallevan.catfighting;

import static gallevan.catfighting.World.phase;
import static gallevan.catfighting.World.squashed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import gallevan.catfighting.entity.CatFightState;
import gallevan.catfighting.entity.CatSquashState;
import gallevan.catfighting.entity.FightPhasePayload;
import gallevan.catfighting.services.Services;

import net.minecraft.class_1282;
import net.minecraft.class_1451;
import net.minecraft.class_1688;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1821;
import net.minecraft.class_2960;
import net.minecraft.class_3680;
import net.minecraft.class_582;
import net.minecraft.class_5605;
import net.minecraft.class_630;
import net.minecraft.class_7923;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** One test a job, through the entrypoints and the woven host classes. */
class CatFightingTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh world.
     */
    private final World world = new World();

    @AfterEach
    void restoreConfig() {
        World.config();
    }

    @Test
    void initWritesEveryConfigKeyAndRegistersTheSounds() throws Exception {
        // Whatever test ran before, the file holds either what init wrote or what restoreConfig
        // rewrote from DEFAULTS. Both carry every key.
        String file = Files.readString(World.CONFIG);
        for (String key : World.DEFAULTS) {
            assertTrue(file.contains(key), key);
        }
        assertTrue(class_7923.field_41172.entries().containsKey(new class_2960("catfighting", "cat_argue")));
        assertTrue(class_7923.field_41172.entries().containsKey(new class_2960("catfighting", "cat_fight")));
    }

    @Test
    void configUsesTheFileAndMendsBadValues() throws Exception {
        // The overrides follow the defaults, so they win. 3.5 is kept. 200.5 and soon are not
        // integers and fall back to 160 and 400. A min of 300 above a max of 100 is swapped to 100
        // and 300. The unknown colour key is dropped when the file is rewritten.
        World.config("detect_radius=3.5", "max_fight_ticks=200.5", "cooldown_ticks=soon", "standoff_min_ticks=300",
                "standoff_max_ticks=100", "colour=grey");
        assertEquals(3.5, CatFightingConfig.detectRadius);
        assertEquals(160, CatFightingConfig.maxFightTicks);
        assertEquals(400, CatFightingConfig.cooldownTicks);
        assertEquals(100, CatFightingConfig.standoffMinTicks);
        assertEquals(300, CatFightingConfig.standoffMaxTicks);
        String file = Files.readString(World.CONFIG);
        assertTrue(file.contains("max_fight_ticks=160") && file.contains("standoff_min_ticks=100"));
        assertFalse(file.contains("colour"));
    }

    @Test
    void twoCatsApproachArgueFightAndPart() {
        // The standoff is fixed at exactly 5 ticks and the cooldown is cut to 40, so the whole
        // cycle fits in the 200-tick loop.
        World.config("standoff_min_ticks=5", "standoff_max_ticks=5", "max_fight_ticks=100", "cooldown_ticks=40");
        class_1451 leader = world.cat(0);
        class_1451 other = world.cat(4);
        // The list is seeded with 0 so that only changes are added. The loop ends at 200 ticks or
        // once five phases are listed.
        List<Integer> phases = new ArrayList<>(List.of(0));
        for (int tick = 0; tick < 200 && phases.size() < 5; tick++) {
            world.tick(1);
            if (phase(leader) != phases.get(phases.size() - 1)) {
                phases.add(phase(leader));
                if (phase(leader) == CatFightState.PHASE_FIGHT) {
                    // When the fight phase starts, the cats are expected to be exactly 1 block
                    // apart. The partner is then moved 1 block further, and 5 ticks later the gap
                    // must still be 2.
                    assertEquals(1.0, Math.sqrt(leader.method_5858(other)), 1.0E-6);
                    other.method_5814(other.method_23317() + 1, 64, 0);
                    world.tick(5);
                    assertEquals(2.0, Math.sqrt(leader.method_5858(other)), 1.0E-6);
                }
            }
        }
        assertEquals(List.of(0, 1, 2, 3, 0), phases);
        assertTrue(world.count("sound catfighting:cat_argue NEUTRAL") > 0);
        assertTrue(world.count("sound catfighting:cat_fight NEUTRAL") > 0);
        // With a cooldown of 40, both cats are still at 0 thirty ticks after parting, and by sixty
        // ticks the leader is in a phase again.
        world.tick(30);
        assertEquals(0, phase(leader) + phase(other));
        world.tick(30);
        assertNotEquals(0, phase(leader));
    }

    @Test
    void shovelHitSquashesInsteadOfHurting() {
        // 0.5 seconds is 10 ticks: the cat is still squashed after 9 and released on the 10th.
        World.config("squash_seconds=0.5");
        class_1451 cat = world.cat(0);
        world.player.setMainHandItem(new class_1799(new class_1821()));
        // Both shovel hits return false and health stays at 10.0. The anvil sound is counted once,
        // so the second hit on a squashed cat plays nothing more.
        assertFalse(cat.method_5643(new class_1282(world.player), 3.0F));
        assertFalse(cat.method_5643(new class_1282(world.player), 3.0F));
        assertEquals(10.0F, cat.method_6032());
        assertTrue(squashed(cat));
        assertEquals(1, world.count("sound minecraft:block.anvil.land BLOCKS"));
        world.tick(9);
        assertTrue(squashed(cat));
        world.tick(1);
        assertFalse(squashed(cat));
        world.player.setMainHandItem(new class_1799(new class_1792()));
        // Any other item hurts as usual: 10.0 - 3.0 leaves 7.0.
        assertTrue(cat.method_5643(new class_1282(world.player), 3.0F));
        assertEquals(7.0F, cat.method_6032());
    }

    @Test
    void minecartSquashesACatAndCarriesOthers() {
        class_1451 cat = world.cat(0);
        // The cat refuses the cart and is squashed instead, with one anvil sound, while the player
        // may still ride a cart.
        assertFalse(cat.method_5873(new class_1688(world.server), false));
        assertNull(cat.vehicle());
        assertTrue(squashed(cat));
        assertEquals(1, world.count("sound minecraft:block.anvil.land BLOCKS"));
        assertTrue(world.player.method_5873(new class_1688(world.server), false));
    }

    @Test
    void phaseChangesReachTheClientCat() {
        class_1451 cat = world.cat(0);
        // This is a client-only entity with its own id, used below as a target that is not a cat.
        class_1688 cart = world.clientLevel.add(new class_1688(world.clientLevel));
        ((CatFightState) cat).catfighting$setFightPhase(CatFightState.PHASE_STANDOFF, true);
        assertEquals(CatFightState.PHASE_STANDOFF, phase(world.copy(cat)));
        // Payloads for an id with no entity (cat id + 1000) and for the cart, both with phase 3,
        // must leave the copy in standoff.
        Services.NETWORK.sendFightPhase(cat, new FightPhasePayload(cat.method_5628() + 1000, (byte) 3));
        Services.NETWORK.sendFightPhase(cat, new FightPhasePayload(cart.method_5628(), (byte) 3));
        assertEquals(CatFightState.PHASE_STANDOFF, phase(world.copy(cat)));
    }

    @Test
    void catModelShowsArchRollAndSquash() {
        // The model is built from the mixin-changed mesh, so body holds the body_mid child that
        // the pose assertions read.
        class_630 root = class_582.method_32021(class_5605.field_27715).method_32111().method_32112(64, 32);
        class_3680<class_1451> model = new class_3680<>(root);
        class_630 body = root.method_32086("body");
        class_630 mid = body.method_32086("body_mid");
        class_1451 server = world.cat(0);
        class_1451 cat = world.copy(server);

        ((CatFightState) server).catfighting$setFightPhase(CatFightState.PHASE_STANDOFF, false);
        world.tick(60);
        model.method_2819(cat, 0, 0, cat.field_6012, 0, 0);
        // Full standoff arch: body_mid at y 6.75, body_rear at 4.75, and body_mid tilted -0.5
        // about x.
        assertEquals(6.75F, mid.field_3656, 1.0E-4);
        assertEquals(4.75F, mid.method_32086("body_rear").field_3656, 1.0E-4);
        assertEquals(-0.5F, mid.field_3654, 1.0E-4);

        ((CatFightState) server).catfighting$setFightPhase(CatFightState.PHASE_FIGHT, true);
        world.tick(300);
        model.method_2819(cat, 0, 0, cat.field_6012, 0, 0);
        // After 300 fight ticks the body rolls 1.35 about z, and body_mid sits at y 8.0 rather
        // than the standoff's 6.75.
        assertEquals(1.35F, body.field_3674, 1.0E-3);
        assertEquals(8.0F, mid.field_3656, 1.0E-4);

        ((CatSquashState) server).catfighting$squash();
        world.tick(1);
        model.method_2819(cat, 0, 0, cat.field_6012, 0, 0);
        // One tick after the squash, the body's y scale is 0.08 and the body sits at y 23.46.
        assertEquals(0.08F, body.field_37940, 1.0E-4);
        assertEquals(23.46F, body.field_3656, 1.0E-3);
    }
}
