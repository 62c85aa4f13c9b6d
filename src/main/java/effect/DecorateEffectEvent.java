package effect;

/**
 * An effect was put on: the use type sent to the server and the source type the caller gave.
 */
public class DecorateEffectEvent {
    private final int useType;
    private final int sourceType;

    public DecorateEffectEvent(int useType, int sourceType) {
        this.useType = useType;
        this.sourceType = sourceType;
    }

    public int getUseType() {
        return useType;
    }

    public int getSourceType() {
        return sourceType;
    }
}
