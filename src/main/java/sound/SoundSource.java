package sound;

/** Where an ad's sound setting came from: [name] of the setting's source. */
public final class SoundSource {
    public final String name;

    public SoundSource(String name) {
        this.name = name;
    }
}
