// Stand-in for AndroidX Lifecycle's mutable live value under the made-up name that the app's merged
// classes import; only their unreached branches use it. Hands on to the real MutableLiveData.
package androidx.lifecycle;

public class IIIIHII_2 extends MutableLiveData<Object> {
    /** Posts a new value to the observers. */
    public void IHHI(Object value) {
        postValue(value);
    }
}
