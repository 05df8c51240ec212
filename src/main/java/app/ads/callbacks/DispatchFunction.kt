/*
 * Each branch first casts p1 and p2 to the types that branch expects, so arguments meant for
 * another id make a cast throw. Several branches take an accumulator in p1 and one element in p2
 * and return the next accumulator: joining strings, counting, finding the first HHIHHIIH_2,
 * filling arrays, or merging entries by key. Other branches look up serializers for a class and
 * its type arguments, pass an ad and its AdCreateError to the imported ad functions, or return the
 * constant 100L.
 */
package app.ads.callbacks

import IIHIHHH.HHIHHIIH_2
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.function.home.MainActivity
import com.moloco.sdk.publisher.IHIIIHIHHIIIH
import com.moloco.sdk.publisher.HIIHHHIHHIIHH
import com.moloco.sdk.publisher.IIHIHIIH
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

// Shared two-argument callback; dispatchId selects which behaviour runs.
class DispatchFunction(@JvmField val dispatchId: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (this.dispatchId) {
        0 -> {
            p1 as ReceiverScope
            p2 as HHHIHIIIIIHI.IIIHIIHHHI_2
            Unit
        }

        1 -> {
            val clazz = p1 as KClass<*>
            val types = p2 as List<*>
            // The third argument is true, and !! throws if the lookup returns null, so a null is
            // never passed on to IIIHHIIIIH.
            val serializers = IIHHIHHIIIHIH.IIIHIIHHHI_2.IHIIIHIHIHHII(HIIIIIHHI.IHIHHHIH_2.IHIHHHIH, types, true)!!
            IIHHIHHIIIHIH.IIIHIIHHHI_2.IIIHHIIIIH(clazz, serializers, HIHHHIHHHIHI.IHIIIHIHHIIIH_2(types, 0))
        }

        2 -> {
            val clazz = p1 as KClass<*>
            val types = p2 as List<*>
            val serializers = IIHHIHHIIIHIH.IIIHIIHHHI_2.IHIIIHIHIHHII(HIIIIIHHI.IHIHHHIH_2.IHIHHHIH, types, true)!!
            // This is the same lookup as id 1, but it passes 1 instead of 0 next to types. A null
            // serializer returns null instead of being passed to IHIH.
            val serializer: KSerializer<*>? =
                IIHHIHHIIIHIH.IIIHIIHHHI_2.IIIHHIIIIH(clazz, serializers, HIHHHIHHHIHI.IHIIIHIHHIIIH_2(types, 1))
            if (serializer != null) HHHIIHHH.HHHHI_2.IHIH(serializer) else null
        }

        3 -> {
            p1 as GoogleUserRes?
            p2 as Int
            MainActivity.Companion
            Unit
        }

        4 -> {
            p1 as GoogleUserRes?
            p2 as Int
            MainActivity.Companion
            Unit
        }

        // For a String, an index outside 0 until length throws instead of returning a default.
        5 -> (p1 as CharSequence)[p2 as Int]
        6 -> (p1 as IIIIHHIIHHH.HHHIHIHIHHH_2).IHIHHHIH[p2 as Int]
        // The == operator calls equals and is null-safe, so two nulls compare true.
        7 -> p1 == p2
        8 -> {
            val acc = p1 as String
            val element = p2 as HIIIHHHIHI.IIHIIHIHIHII_2
            // Elements are joined with ", " and no leading separator: "" with A gives "A", then
            // "A" with B gives "A, B".
            if (acc.length == 0) element.toString() else acc + ", " + element
        }

        // Removing the element's key first means the element replaces any entry with the same key.
        // If nothing else remains (HHHI_2), the element alone is the result.
        9 -> (p1 as HIIIHHHIHI.HIHIHIHHIIHIH).minusKey((p2 as HIIIHHHIHI.IIHIIHIHIHII_2).key)
            .let { rest ->
                if (rest === HIIIHHHIHI.HHHI_2) {
                    p2
                } else {
                    // An entry stored under IHIIIHIHHIIIH_2.Key is pulled out of the remainder and
                    // rebuilt as the first argument of the outer HIIHHHIHHIIHH_2, with the element
                    // and any other entries inside it.
                    val interceptor = rest[HIIIHHHIHI.IHIIIHIHHIIIH_2.Key] as HIIIHHHIHI.IHIIIHIHHIIIH_2?
                    if (interceptor == null) {
                        HIIIHHHIHI.HIIHHHIHHIIHH_2(p2, rest)
                    } else {
                        val left = rest.minusKey(HIIIHHHIHI.IHIIIHIHHIIIH_2.Key)
                        // If that entry was all that remained, it pairs directly with the element
                        // and no inner pair is built.
                        if (left === HIIIHHHIHI.HHHI_2) {
                            HIIIHHHIHI.HIIHHHIHHIIHH_2(interceptor, p2)
                        } else {
                            HIIIHHHIHI.HIIHHHIHHIIHH_2(interceptor, HIIIHHHIHI.HIIHHHIHHIIHH_2(p2, left))
                        }
                    }
                }
            }

        10 -> {
            val value = p1 as Boolean
            p2 as HIIIHHHIHI.IIHIIHIHIHII_2?
            value
        }

        11 -> (p1 as HIIIHHHIHI.HIHIHIHHIIHIH).plus(p2 as HIIIHHHIHI.IIHIIHIHIHII_2)
        12 -> (p1 as HIIIHHHIHI.HIHIHIHHIIHIH).plus(p2 as HIIIHHHIHI.IIHIIHIHIHII_2)
        // Every element is counted, null included; the element is only type-checked.
        13 -> {
            val count = p1 as Int
            p2 as HIIIHHHIHI.IIHIIHIHIHII_2?
            count + 1
        }

        14 -> {
            val element = p2 as HIIIHHHIHI.IIHIIHIHIHII_2?
            if (element is HHIHHIIH_2) {
                // A non-Int accumulator counts as 1, so null with a HHIHHIIH_2 element gives 2. An
                // accumulator of 0 is replaced by the element itself, 2 becomes 3, and any other
                // element returns p1 unchanged.
                val count = p1 as? Int ?: 1
                if (count == 0) element else count + 1
            } else {
                p1
            }
        }

        15 -> {
            // Once found is non-null, later elements are ignored; until then, an element that is
            // not a HHIHHIIH_2 leaves null.
            val found = p1 as HHIHHIIH_2?
            val element = p2 as HIIIHHHIHI.IIHIIHIHIHII_2?
            found ?: (element as? HHIHHIIH_2)
        }

        16 -> {
            val state = p1 as IIHIHHH.HHIHIH_2
            val element = p2 as HIIIHHHIHI.IIHIIHIHIHII_2?
            if (element is HHIHHIIH_2) {
                // The value from IIIIIHI and the element go into the same slot of the two arrays
                // before the index advances. At index 0 both land in slot 0 and IIIHIIHHHI becomes
                // 1.
                val oldState = element.IIIIIHI(state.IHIHHHIH)
                val index = state.IIIHIIHHHI
                // Each matching element needs a free slot here, or the store throws.
                state.IIIIIHI[index] = oldState
                state.IIIHIIHHHI = 1 + index
                state.IIHIHIIH[index] = element
            }
            state
        }

        // Ids 17 to 19 pass the ad and its creation error to that branch's imported function and
        // return its result.
        17 -> IHIIIHIHHIIIH(p1 as RewardedInterstitialAd, p2 as MolocoAdError.AdCreateError)
        18 -> HIIHHHIHHIIHH(p1 as NativeAd, p2 as MolocoAdError.AdCreateError)
        19 -> IIHIHIIH(p1 as InterstitialAd, p2 as MolocoAdError.AdCreateError)
        20 -> {
            p1 as DelayScope
            p2 as Int
            100L
        }

        else -> {
            p1 as DelayScope
            p2 as Int
            100L
        }
    }
}
