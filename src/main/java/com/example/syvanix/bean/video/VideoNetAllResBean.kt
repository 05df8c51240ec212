/*
 * Serializable nested response model: VideoNetAllResBean wraps a DdrivBean whose lspee list holds
 * LsummPlayBean items, and each item carries a fwatch list of FdarPlayBean. The helper getters and
 * the companion's getPlayMsgBeanByFbl read only the first FdarPlayBean of a list, and return an
 * empty string, zero or null when that list is null or empty. getShortPlayBean builds an SDK
 * ShortPlay from one LsummPlayBean.
 */
package com.example.syvanix.bean.video

import com.bytedance.sdk.shortplay.api.ShortPlay
import java.io.Serializable

class VideoNetAllResBean(
    var sdrun: Int?,
    var minfla: String?,
    var dassi: DdrivBean?
) : Serializable {

    override fun toString(): String {
        return "NetAllVideoLIstRes(sconce=$sdrun, mchart=$minfla, ddriv=$dassi)"
    }

    companion object {
        /**
         * Returns element 0, or null when the list is null or empty; a two-item list yields its
         * first item.
         */
        fun getPlayMsgBeanByFbl(fplayBeanList: List<FdarPlayBean>?): FdarPlayBean? {
            fplayBeanList?.let {
                if (it.isNotEmpty()) {
                    return it[0]
                }
            }
            return null
        }
    }

    class DdrivBean(
        var twait: Int?,
        var tdev: Int?,
        var pcra: Int?,
        var preso: Int?,
        var lspee: List<LsummPlayBean>?
    ) : Serializable {
        override fun toString(): String {
            return "DdrivBean(tline=$twait, tsta=$tdev, pwave=$pcra, pgirl=$preso, lsumm=${lspee})"
        }
    }

    class LsummPlayBean(
        var dope: String?,
        var ssyste: String?,
        var lcon: String?,
        var slec: String?,
        var sheat: List<String>?,
        var ngrand: String?,
        var eext: Int?,
        var dfill: String?,
        var pcoa: String?,
        var ecla: String?,
        var fwatch: List<FdarPlayBean>?
    ) : Serializable {
        /**
         * Finve of the first fwatch entry; it is an empty string when fwatch is null or empty, or
         * when that Finve is null.
         */
        val playId: String
            get() {
                fwatch?.let { fwatchs ->
                    if (fwatchs.isNotEmpty()) {
                        return fwatchs[0].Finve ?: ""
                    }
                }
                return ""
            }

        /**
         * Same first-entry lookup as playId, reading Mknee instead.
         */
        val playPath: String
            get() {
                fwatch?.let { fwatchs ->
                    if (fwatchs.isNotEmpty()) {
                        return fwatchs[0].Mknee ?: ""
                    }
                }
                return ""
            }


        /**
         * Esur of the first fwatch entry, falling back to 0 for a null list, an empty list or a
         * null Esur.
         */
        val fistOutTime: Long
            get() {
                fwatch?.let { fwatchs ->
                    if (fwatchs.isNotEmpty()) {
                        return fwatchs[0].Esur ?: 0
                    }
                }
                return  0
            }

        /**
         * Passes fields by position: ssyste is parsed to Long (null gives -1, and non-numeric text
         * makes toLong throw NumberFormatException), eext defaults to 0, the fourth argument is
         * always 1, and dfill, pcoa and lcon default to empty strings, while ngrand may pass
         * through as null.
         */
        fun getShortPlayBean(): ShortPlay {
            return ShortPlay(
                ssyste?.toLong() ?: -1L,
                ngrand,
                eext ?: 0,
                1,
                dfill ?: "",
                pcoa ?: "",
                lcon ?: ""
            )
        }

        override fun toString(): String {
            return "LsummPlayBean(dshame=$dope, sstatu=$ssyste, lhomew=$lcon, spoin=$slec, sgui=$sheat, nsin=$ngrand, eshe=$eext, dentra=$dfill, ptear=$pcoa, ebic=$ecla, fdar=$fwatch)"
        }
    }

    /**
     * Every field is nullable; Finve, Mknee and Esur are the ones read by LsummPlayBean's getters.
     */
    class FdarPlayBean(
        var Finve: String?,
        var Fassi: String?,
        var Cweeke: String?,
        var Dpri: String?,
        var Mknee: String?,
        var Bpromp: String?,
        var Bsea: Long?,
        var Wchee: Long?,
        var Hdeal: Long?,
        var Pcom: String?,
        var Dbonus: Any?,
        var Esur: Long?
    ) : Serializable {
        override fun toString(): String {
            return "FdarPlayBean(Finve=$Finve, Fassi=$Fassi, Cweeke=$Cweeke, Dpri=$Dpri, Mknee=$Mknee, Bpromp=$Bpromp, Bsea=$Bsea, Wchee=$Wchee, Hdeal=$Hdeal, Pcom=$Pcom, Dbonus=$Dbonus, Esur=$Esur)"
        }
    }
}
