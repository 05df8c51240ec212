// Stand-in for the Unity Ads SCAR adapter (its Google Mobile Ads side): the request data an adapter
// is created with. No member is called.
package scarrequest;

public final class AdRequestInfo {
}
