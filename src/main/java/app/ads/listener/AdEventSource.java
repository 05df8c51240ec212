/*
 * An OpenResult that also accepts AdProcessor listeners through addListener.
 */
package app.ads.listener;

import result.OpenResult;

public interface AdEventSource extends OpenResult {
    void addListener(AdProcessor processor);
}
