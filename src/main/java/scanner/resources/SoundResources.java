/*
 * Holds one inline int constant, beep; instances carry no state.
 */
package scanner.resources;

public final class SoundResources {

    public static final int beep = 2131820549;

    public SoundResources() {
    }

}
