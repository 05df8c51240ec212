/*
 * Network request callback type that adds no methods of its own.
 */
package io.bidmachine;

import io.bidmachine.core.NetworkRequest;

public interface RequestCallback extends NetworkRequest.Callback {
}
