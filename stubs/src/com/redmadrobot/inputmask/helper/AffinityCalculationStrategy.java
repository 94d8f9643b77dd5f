// Stand-in for redmadrobot input-mask's AffinityCalculationStrategy (com.redmadrobot.inputmask.helper).
package com.redmadrobot.inputmask.helper;

public enum AffinityCalculationStrategy {
    /** A mask's affinity is how many leading characters of the typed text it keeps in place. */
    PREFIX
}
