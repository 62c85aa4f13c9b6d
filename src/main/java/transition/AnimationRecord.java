package transition;

/**
 * The four animation resources one start uses in place of the fragment's animator (set through the
 * builder ExtraTransaction); 0 is no animation.
 */
public class AnimationRecord {
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
}
