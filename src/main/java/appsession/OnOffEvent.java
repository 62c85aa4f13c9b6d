package appsession;

/**
 * Posted when the server's on/off switches change: one switch (type, on) from a push, or none
 * (type 0) after the whole list was reloaded.
 */
public class OnOffEvent {

    private int type;
    private boolean on;

    public OnOffEvent() {
    }

    public OnOffEvent(int type, boolean on) {
        this.type = type;
        this.on = on;
    }

    public int getType() {
        return type;
    }

    public boolean isOn() {
        return on;
    }

    public int getSwitchId() {
        return type;
    }

    public boolean isOpen() {
        return on;
    }
}
