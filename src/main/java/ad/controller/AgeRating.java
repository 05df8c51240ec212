/*
 * Lists age ratings, each with an integer code from 0 for unspecified up to 4.
 */
package ad.controller;

public enum AgeRating {
    UNSPECIFIED(0),
    ALL_AGE(1),
    AGE_13_AND_OVER(2),
    AGE_15_AND_OVER(3),
    AGE_18_AND_OVER(4);

    public final int ageCode;

    AgeRating(int ageCode) {
        this.ageCode = ageCode;
    }
}
