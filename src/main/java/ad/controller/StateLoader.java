package ad.controller;

/** Reads the sound setting stored for the ads; nothing is stored yet, so every setting is unset. */
public final class StateLoader {
    public playerstate.PlayerState load() {
        return new playerstate.PlayerState(0, 0, 0, null);
    }
}
