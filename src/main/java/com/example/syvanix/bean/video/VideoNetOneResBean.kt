/*
 * Serializable response model for one video result: the outer bean holds an optional OneDdrivBean,
 * which pairs a BtraBean with a list of EclimPlayBean items. Each EclimPlayBean's helpers read
 * values from its pjoint entries, returning empty defaults when data is missing.
 */
package com.example.syvanix.bean.video

import com.ss.ttvideoengine.Resolution
import java.io.Serializable

class VideoNetOneResBean(
    var sdrun: Int?,
    var minfla: String?, var dassi: OneDdrivBean?
) : Serializable {
    override fun toString(): String {
        return "NetOneVideoLIstRes(sconce=$sdrun, mchart=$minfla, ddriv=$dassi)"
    }

    /**
     * erev holds the video list; both fields may be null.
     */
    class OneDdrivBean(var bsex: BtraBean?, var erev //视频列表
                       : MutableList<EclimPlayBean>?) : Serializable {
        override fun toString(): String {
            return "OneDdrivBean(btra=$bsex, eclim=$erev)"
        }
    }

    class BtraBean(
        var dope: String?, var ssyste: String?,
        var lcon: String?, var slec: String?, var ngrand: String?,
        var eext: Int?, var dfill: String?, var pcoa: String?
    ) : Serializable {
        override fun toString(): String {
            return "BtraBean(dshame=$dope, sstatu=$ssyste, lhomew=$lcon, spoin=$slec, nsin=$ngrand, eshe=$eext, dentra=$dfill, ptear=$pcoa)"
        }
    }

    class EclimPlayBean(
        var dope: String?, var vsai: String?,
        var ebake: String?, var echa: Int?, var pjoint: MutableList<VideoNetAllResBean.FdarPlayBean>?
    ) : Serializable {


        override fun toString(): String {
            return "EclimPlayBean(dshame=$dope, vticke=$vsai, esecur=$ebake, elet=$echa, fdar=$pjoint)"
        }

        /**
         * Returns Finve of the entry at index integer (null means 0), or an empty string when the
         * list is null or empty or the value is null or empty. Only emptiness is checked, so the
         * index must lie within pjoint.
         */
        fun getPlayId(integer: Int? = 0): String {
            return if (pjoint != null && pjoint!!.size > 0) {
                var gower = pjoint!![integer ?: 0].Finve
                if (gower.isNullOrEmpty()) gower = ""
                gower
            } else {
                ""
            }
        }

        /**
         * Same lookup as getPlayId, but reads Mknee.
         */
        fun getPlayPath(integer: Int? = 0): String {
            return if (pjoint != null && pjoint!!.size > 0) {
                var gower = pjoint!![integer ?: 0].Mknee
                if (gower.isNullOrEmpty()) gower = ""
                gower
            } else {
                ""
            }
        }


        /**
         * Reads Esur from the first entry only, giving 0L when the list or the value is absent.
         */
        fun getFistOutTime(): Long {
            return if (pjoint != null && pjoint!!.size > 0) {
                val esur: Long? = pjoint!![0].Esur
                esur ?: 0L
            } else {
                0L
            }
        }

        /**
         * Adds a Resolution for each entry whose Dpri contains 720, 540, 480 or 360, tested in
         * that order. For example, "720p" gives ExtremelyHigh, while "1080p" or an empty label
         * adds nothing, so result positions need not match pjoint indices.
         */
        fun getQxdList(): List<Resolution> {
            val sizeList = ArrayList<Resolution>()

            if (pjoint != null) {
                for (i in pjoint!!.indices) {
                    val dpri: String? = pjoint!![i].Dpri
                    if (!dpri.isNullOrEmpty()) {
                        if (dpri.contains("720")) {
                            sizeList.add(Resolution.ExtremelyHigh);

                        } else if (dpri.contains("540")) {
                            sizeList.add(Resolution.SuperHigh);

                        } else if (dpri.contains("480")) {
                            sizeList.add(Resolution.H_High);

                        } else if (dpri.contains("360")) {
                            sizeList.add(Resolution.High);

                        }
                    }
                }
            }

            return sizeList

        }
    }
}
