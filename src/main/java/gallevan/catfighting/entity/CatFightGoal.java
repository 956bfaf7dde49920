package gallevan.catfighting.entity;

import gallevan.catfighting.CatFightingConfig;
import gallevan.catfighting.CatFightingSounds;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import com.google.common.collect.MapMaker;

import net.minecraft.class_1352;
import net.minecraft.class_1451;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5819;
import net.minecraft.class_8043;

/**
 * Server-side AI for a two-cat fight. Cats are paired through a shared claim map,
 * so a cat can only ever fight one other cat. The lower-id cat drives the phase
 * and its partner adopts it.
 * 
 *   1. APPROACH - pathfind toward the partner.
 *   2. STANDOFF - stop, hold the body yaw and argue for a random time.
 *   3. FIGHT    - pull both cats together once, hiss and show particles until
 *                 the fight time runs out.
 * 
 * The fight also ends when either cat stops being eligible, is inside a wall,
 * or moves beyond the lose radius.
 */
public class CatFightGoal extends class_1352 {
    // Each claimed cat mapped to its partner, in both directions. Both are held weakly, by identity,
    // so cats unloaded together mid-fight, with no goal stop, are not kept.
    private static final Map<class_1451, class_1451> PARTNERS = new MapMaker().weakKeys().weakValues().makeMap();

    // Distance at which approaching cats stop and begin the standoff.
    private static final double FIGHT_GAP = 2.8;
    /**
     * Each sound schedules the next one 35 to 79 ticks later, since the random part is 0..44.
     */
    private static final int ARGUE_MIN_TICKS = 35;
    private static final int ARGUE_RANGE_TICKS = 45;
    /**
     * Particle bursts fire when the cat's tick counter is a multiple of 8.
     */
    private static final int PARTICLE_INTERVAL = 8;
    private static final int PARTICLE_COUNT = 3;
    /**
     * After the pull-in, the cats stand this far apart, each half of it from their midpoint.
     */
    private static final double CLOSE_GAP = 1.0;
    // Hold the body yaw fixed during the standoff.
    private static final boolean LOCK_BODY_YAW = true;

    private final class_1451 self;
    private class_1451 partner;
    /**
     * Only the leader moves this forward. The follower copies the leader's phase into it.
     */
    private int phase; // CatFightState.PHASE_*
    private int standoffRemaining;
    private int fightRemaining;
    /**
     * Measured in the age counter, not in world ticks.
     */
    private int cooldownUntil;
    /**
     * Counts calls to the start check, so cooldowns only run down while that check is polled.
     */
    private int age;
    private int nextHurtAnimationTick;
    /**
     * Shared by the argue and fight sounds, so entering the fight does not skip the pending delay.
     */
    private int nextArgueTick;
    // Whether the cats have already been pulled together in this fight.
    private boolean hasClosed;
    private boolean bodyYawLocked;
    private float lockedBodyYaw;

    public CatFightGoal(class_1451 self) {
        this.self = self;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406,
                class_1352.class_4134.field_18407));
    }

    private static boolean eligible(class_1451 cat) {
        if (cat == null || !cat.method_5805()) return false;
        // A squashed cat can't fight.
        if (((CatSquashState) cat).catfighting$isSquashed()) return false;
        // Tamed cats only fight while they are not sitting.
        return !cat.method_6181() || (!cat.method_24345() && !cat.method_6172());
    }

    @Override
    public boolean method_6264() {
        // Counted before the eligibility check so the cooldown keeps elapsing while this cat
        // cannot fight.
        age++;
        if (!eligible(self)) return false;

        // Take up a claim another cat already made for us, if it is still valid.
        class_1451 invited = PARTNERS.get(self);
        // A pending claim skips the cooldown, so the invited cat always joins while it is eligible
        // and in range.
        if (invited != null) {
            if (eligible(invited) && self.method_5858(invited) <= CatFightingConfig.loseRadius * CatFightingConfig.loseRadius) {
                partner = invited;
                return true;
            }
            clearClaim();
        }

        // The cooldown only blocks looking for a new opponent.
        if (age < cooldownUntil) return false;
        class_1451 found = findOpponent();
        if (found == null) return false;

        partner = found;
        // Stored both ways so the partner's own goal finds the claim and joins.
        PARTNERS.put(self, found);
        PARTNERS.put(found, self);
        return true;
    }

    private class_1451 findOpponent() {
        class_238 box = self.method_5829().method_1014(CatFightingConfig.detectRadius);
        List<class_1451> nearby = self.method_37908().method_8390(class_1451.class, box,
                c -> c != self && eligible(c) && !PARTNERS.containsKey(c));
        class_1451 best = null;
        double bestDist = Double.MAX_VALUE;
        for (class_1451 c : nearby) {
            double d = self.method_5858(c);
            // The strict comparison keeps the first of equally near cats. An empty list returns
            // null.
            if (d < bestDist) {
                bestDist = d;
                best = c;
            }
        }
        return best;
    }

    @Override
    public boolean method_6266() {
        if (!eligible(self) || !eligible(partner)) return false;
        // Ends the goal once the claim is cleared or replaced. This is how the follower stops
        // after the leader's goal ends and clears both entries.
        if (PARTNERS.get(self) != partner) return false;
        if (self.method_5757() || partner.method_5757()) return false;
        // A finished fight ends the goal; otherwise only distance does.
        if (phase == CatFightState.PHASE_NONE) return false;
        return self.method_5858(partner) <= CatFightingConfig.loseRadius * CatFightingConfig.loseRadius;
    }

    @Override
    public boolean method_38846() {
        // Run on every tick.
        return true;
    }

    @Override
    public void method_6269() {
        phase = CatFightState.PHASE_APPROACH;
        standoffRemaining = 0;
        fightRemaining = 0;
        hasClosed = false;
        bodyYawLocked = false;
        // Head toward the partner.
        self.method_5942().method_6335(partner, CatFightingConfig.approachSpeed);
    }

    @Override
    public void method_6268() {
        if (partner == null) return;
        // Entity ids differ, so exactly one cat of the pair leads.
        boolean leader = self.method_5628() <= partner.method_5628();
        int current;
        if (leader) {
            current = advanceLeader();
        } else {
            // Follow the leader's phase; until it has one, keep approaching.
            int partnerPhase = ((CatFightState) partner).catfighting$getFightPhase();
            // Before the leader's first tick its stored phase is still NONE.
            current = (partnerPhase == CatFightState.PHASE_NONE) ? CatFightState.PHASE_APPROACH : partnerPhase;
            phase = current;
        }

        // Face the partner while approaching and fighting.
        if (current == CatFightState.PHASE_APPROACH || current == CatFightState.PHASE_FIGHT) {
            self.method_5988().method_6226(partner, 30.0F, 30.0F);
        }

        // The lower-id cat lays to the right, its partner to the left.
        boolean layRight = self.method_5628() < partner.method_5628();
        ((CatFightState) self).catfighting$setFightPhase(current, layRight);
        applyPhase(current);
    }

    /** Phase advance performed by the lower-id cat; pure distance/time only. */
    private int advanceLeader() {
        double distSq = self.method_5858(partner);
        switch (phase) {
            case CatFightState.PHASE_APPROACH:
                if (distSq <= FIGHT_GAP * FIGHT_GAP) {
                    phase = CatFightState.PHASE_STANDOFF;
                    // The bound is inclusive and needs standoffMaxTicks >= standoffMinTicks. For
                    // example, 20 and 60 give a bound of 41 and a standoff of 20..60 ticks.
                    standoffRemaining = CatFightingConfig.standoffMinTicks
                            + self.method_6051().method_43048(CatFightingConfig.standoffMaxTicks - CatFightingConfig.standoffMinTicks + 1);
                }
                break;
            case CatFightState.PHASE_STANDOFF:
                standoffRemaining--;
                // The check uses <= so a zero or negative standoff still ends on the next tick.
                if (standoffRemaining <= 0) {
                    phase = CatFightState.PHASE_FIGHT;
                    fightRemaining = CatFightingConfig.maxFightTicks;
                }
                break;
            case CatFightState.PHASE_FIGHT:
                // A maxFightTicks of 0 or less ends the fight after one tick.
                if (--fightRemaining <= 0) phase = CatFightState.PHASE_NONE;
                break;
            default:
                break;
        }
        return phase;
    }

    private void applyPhase(int current) {
        switch (current) {
            case CatFightState.PHASE_APPROACH:
                self.method_5942().method_6335(partner, CatFightingConfig.approachSpeed);
                break;
            case CatFightState.PHASE_STANDOFF:
                maybeVocalize(CatFightingSounds.catArgue());
                if (LOCK_BODY_YAW) {
                    // The yaw is captured on the first standoff tick and rewritten every tick so
                    // other turning cannot rotate the body.
                    if (!bodyYawLocked) {
                        lockedBodyYaw = self.field_6283;
                        bodyYawLocked = true;
                    }
                    self.field_6283 = lockedBodyYaw;
                    self.field_6220 = lockedBodyYaw;
                    self.field_6241 = lockedBodyYaw;
                    self.field_6259 = lockedBodyYaw;
                }
                self.method_5942().method_6340();
                break;
            case CatFightState.PHASE_FIGHT:
                doFight();
                break;
            default:
                self.method_5942().method_6340();
                break;
        }
    }

    private void doFight() {
        self.method_5942().method_6340();
        self.method_16088(false);
        // Released so the yaw is recaptured if a standoff occurs again.
        bodyYawLocked = false;

        maybeVocalize(CatFightingSounds.catFight());

        // Once per fight, the leader pulls both cats in around their midpoint.
        if (!hasClosed) {
            // Set before the leader check, so the follower marks it too and never moves anyone.
            hasClosed = true;
            if (self.method_5628() <= partner.method_5628()) {
                // For example, with self at x=0 and the partner at x=3, the midpoint is 1.5. Self
                // moves to 1.0 and the partner to 2.0.
                class_243 mid = self.method_19538().method_1019(partner.method_19538()).method_1021(0.5);
                class_243 dir = self.method_19538().method_1020(mid);
                // Skips the pull when the cats nearly overlap, where no direction can be derived.
                // Any height difference also shortens the horizontal offsets.
                if (dir.method_1027() > 1.0E-4) {
                    dir = dir.method_1029();
                    double half = CLOSE_GAP * 0.5;
                    class_243 selfSpot = mid.method_1019(dir.method_1021(half));
                    class_243 partnerSpot = mid.method_1020(dir.method_1021(half));
                    // Each cat moves only if its own spot is clear, so one may move while the
                    // other stays.
                    moveIfClear(self, selfSpot.field_1352, selfSpot.field_1350);
                    moveIfClear(partner, partnerSpot.field_1352, partnerSpot.field_1350);
                }
            }
        }

        if (self.method_37908() instanceof class_3218 serverLevel) {
            class_5819 random = self.method_6051();
            // Both cats run this, so each emits its own burst at the shared midpoint.
            if (self.field_6012 % PARTICLE_INTERVAL == 0) {
                class_243 mid = self.method_19538().method_1019(partner.method_19538()).method_1021(0.5);
                serverLevel.method_14199(class_2398.field_11205,
                        mid.field_1352, mid.field_1351 + 0.4, mid.field_1350, PARTICLE_COUNT, 0.25, 0.2, 0.25, 0.0);
            }

            if (self.field_6012 >= nextHurtAnimationTick) {
                serverLevel.method_14178().method_18751(self, new class_8043(self));
                // The next one follows 20 to 40 ticks later.
                nextHurtAnimationTick = self.field_6012 + 20 + random.method_43048(21);
            }
        }
    }

    private static void moveIfClear(class_1451 cat, double x, double z) {
        double dx = x - cat.method_23317();
        double dz = z - cat.method_23321();
        // Only x and z change. The height is kept.
        if (cat.method_5654(dx, 0.0, dz)) {
            cat.method_24203(x, cat.method_23318(), z); // only move when the target spot is free
        }
    }

    /**
     * Plays {@code sound} at irregular intervals.
     */
    private void maybeVocalize(class_3414 sound) {
        // Sounds are played only on the server.
        if (!(self.method_37908() instanceof class_3218)) return;
        if (self.field_6012 < nextArgueTick) return;
        class_5819 random = self.method_6051();
        // Pitch ranges over 0.75..1.25 and volume over 0.15..0.25.
        float pitch = 0.75F + random.method_43057() * 0.5F;
        float volume = 0.15F + random.method_43057() * 0.1F;
        self.method_37908().method_43128(null, self.method_23317(), self.method_23318(), self.method_23321(),
                sound, class_3419.field_15254, volume, pitch);
        nextArgueTick = self.field_6012 + ARGUE_MIN_TICKS + random.method_43048(ARGUE_RANGE_TICKS);
    }

    @Override
    public void method_6270() {
        self.method_16088(false);
        self.method_5942().method_6340();
        ((CatFightState) self).catfighting$setFightPhase(CatFightState.PHASE_NONE, false);
        clearClaim();
        partner = null;
        phase = CatFightState.PHASE_NONE;
        standoffRemaining = 0;
        fightRemaining = 0;
        hasClosed = false;
        bodyYawLocked = false;
        // Measured against the age counter, which only advances while the start check runs.
        cooldownUntil = age + CatFightingConfig.cooldownTicks;
    }

    private void clearClaim() {
        class_1451 other = PARTNERS.remove(self);
        // The other entry is removed only if it still points back here, so a newer pairing stays
        // intact.
        if (other != null && PARTNERS.get(other) == self) PARTNERS.remove(other);
    }
}
