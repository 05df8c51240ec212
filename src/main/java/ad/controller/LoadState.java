/*
 * Five load states; CustomLayoutListener moves a layout between LOADED, CLOSED and ERROR.
 */
package ad.controller;

public enum LoadState {
    NOT_LOADED,
    LOADING,
    LOADED,
    CLOSED,
    ERROR
}
