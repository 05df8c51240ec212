/*
 * Three creative states, each carrying a fixed integer id from 0 to 2.
 */
package ad.controller;

public enum CreativeType2 {
    NOT_LOADED(0),
    MOVIE(1),
    IMAGE(2);
    
    public final int typeId;
    
    CreativeType2(int id) {
        this.typeId = id;
    }
}
