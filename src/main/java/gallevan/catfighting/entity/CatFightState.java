package gallevan.catfighting.entity;

/**
 * Per-cat fight state shared between the fight goal and rendering.
 */
public interface CatFightState {
    // Not fighting.
    int PHASE_NONE = 0;
    // Walking toward the opponent.
    int PHASE_APPROACH = 1;
    // Standing off before the fight.
    int PHASE_STANDOFF = 2;
    // Fighting.
    int PHASE_FIGHT = 3;

    /** The current fight phase (one of the {@code PHASE_*} constants). */
    int catfighting$getFightPhase();

    /**
     * Sets the fight phase and the side the cat lays toward.
     */
    void catfighting$setFightPhase(int phase, boolean layRight);

    /** Arch amount at the given partial tick. */
    float catfighting$getArchAmount(float partialTick);

    /**
     * Fight pose amount at the given partial tick.
     */
    float catfighting$getFightAmount(float partialTick);

    /**
     * Applies a raw packed state byte received from the server.
     */
    void catfighting$applyRawState(byte packed);
}
