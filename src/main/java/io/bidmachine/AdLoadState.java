/*
 * Names the states an ad load moves through, Idle to Expired.
 */
package io.bidmachine;

public enum AdLoadState {

    Idle,

    Requesting,

    Loading,

    Success,

    Failed,

    Destroyed,

    Expired

}
