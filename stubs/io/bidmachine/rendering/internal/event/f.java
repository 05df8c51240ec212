// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import; only their unreached branches use it. No ad is rendered.
// Called members only.
package io.bidmachine.rendering.internal.event;

import io.bidmachine.rendering.model.PrivacySheetParams;

/** The events that a rendered ad's elements send to its controller. */
public interface f {
    void a();
    void a(PrivacySheetParams privacySheetParams);
    void a(String stateGroups);
    void a(String targetElementName, long delay);
    void a(String targetElementName, long current, long total, float fraction);
    void a(String targetElementName, Integer duration);
    void a(String targetElementName, String source);
    void a(String targetElementName, boolean locked);
    void b();
    void b(String url);
    void b(String targetElementName, Integer duration);
    void c(String targetElementName);
    void c(String targetElementName, Integer volume);
    void d(String url);
    void d(String targetElementName, Integer volume);
    void e();
    void e(String targetElementName);
    void f(String targetElementName);
    void g(String url);
}
