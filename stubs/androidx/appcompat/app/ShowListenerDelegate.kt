// Stand-in for the Moloco SDK's show listener wrapper under the made-up name (and package) that the app's
// Moloco adapter names: it hands each show event on to the wrapped listener. Called members only.
package androidx.appcompat.app

import com.moloco.sdk.publisher.AdShowListener

class ShowListenerDelegate(private val listener: AdShowListener) : AdShowListener by listener
