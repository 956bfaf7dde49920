/*
 * Lets code ask whether a cat is squashed and read its squash amount.
 */
package gallevan.catfighting.entity;

public interface CatSquashState {
    boolean catfighting$isSquashed();

    boolean catfighting$squash();

    float catfighting$getSquashAmount(float partialTick);
}
