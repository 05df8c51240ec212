/*
 * Holds an InitResponse together with an extra data string; both fields are final and set once in
 * the constructor.
 */
package io.bidmachine;

import io.bidmachine.protobuf.InitResponse;

public final class InitResult {

    public final String extraData;
    public final InitResponse initResponse;

    public InitResult(InitResponse initResponse, String extraData) {
        this.initResponse = initResponse;
        this.extraData = extraData;
    }

}
