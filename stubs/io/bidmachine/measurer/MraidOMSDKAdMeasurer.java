// Stand-in for BidMachine's Open Measurement measurer of MRAID ads (not served).
package io.bidmachine.measurer;

public class MraidOMSDKAdMeasurer extends OMSDKAdMeasurer {
}
