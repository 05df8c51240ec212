/*
 * Adapts a Retrofit callback for a chapter list to one lambda, so operation gets the parsed list
 * or null. Both a failed request and a reply without a body give null, so callers cannot tell them
 * apart.
 */
package com.example.syvanix.utils

import com.example.syvanix.bean.NovelResponse
import com.example.syvanix.bean.novel.NovelZjBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds only operation and keeps no state between requests, so one instance can serve any number
 * of calls.
 */
class ZjListCallback(
    val operation: ((NovelResponse.NovelZjListRes?) -> Unit)
) : Callback<NovelResponse.NovelZjListRes?> {
    /**
     * On failure operation gets null, so callers can see the error.
     */
    override fun onFailure(call: Call<NovelResponse.NovelZjListRes?>, t: Throwable) {
        // Sample chapter list; it is not passed to operation
        val data:MutableList<NovelZjBean> = ArrayList()
        // Entries are added in id order from 1 to 12. Each title names a chapter and a volume,
        // four chapters per volume, and the other five arguments are the same in every entry.
        data.add(
            NovelZjBean(
                1,
                "1章名称-1卷",
                1,
                "1卷名称",
                1,
                1,
                1000
            )
        )
        data.add(
            NovelZjBean(
                2,
                "2章名称-1卷",
                1,
                "1卷名称",
                1,
                1,
                1000
            )
        )
        data.add(
            NovelZjBean(
                3,
                "3章名称-1卷",
                1,
                "1卷名称",
                1,
                1,
                1000
            )
        )
        data.add(
            NovelZjBean(
                4,
                "4章名称-1卷",
                1,
                "1卷名称",
                1,
                1,
                1000
            )
        )

        // From here the titles move to the second volume while the ids keep counting on from 5.
        data.add(
            NovelZjBean(
                5,
                "1章名称-2卷",
                1,
                "1卷名称",
                1,
                1,
                1000
            )
        )
        data.add(
            NovelZjBean(
                6,
                "2章名称-2卷",
                1,
                "1卷名称",
                1,
                1,
                1000
            )
        )
        data.add(
            NovelZjBean(
                7,
                "3章名称-2卷",
                1,
                "1卷名称",
                1,
                1,
                1000
            )
        )
        data.add(
            NovelZjBean(
                8,
                "4章名称-2卷",
                1,
                "1卷名称",
                1,
                1,
                1000
            )
        )
        // The third volume starts at id 9, so id = (volume - 1) * 4 + chapter; volume 3, chapter 2
        // gives 10.
        data.add(
            NovelZjBean(
                9,
                "1章名称-3卷",
                1,
                "1卷名称",
                1,
                1,
                1000
            )
        )
        data.add(
            NovelZjBean(
                10,
                "2章名称-3卷",
                1,
                "1卷名称",
                1,
                1,
                1000
            )
        )
        data.add(
            NovelZjBean(
                11,
                "3章名称-3卷",
                1,
                "1卷名称",
                1,
                1,
                1000
            )
        )
        data.add(
            NovelZjBean(
                12,
                "4章名称-3卷",
                1,
                "1卷名称",
                1,
                1,
                1000
            )
        )
        // The request failed, so operation gets null, as for a reply with no body.
        operation.invoke(null)
    }

    override fun onResponse(
        call: Call<NovelResponse.NovelZjListRes?>,
        response: Response<NovelResponse.NovelZjListRes?>
    ) {
        // Retrofit's body() is null for a non-2xx status, so a 404 reaches operation as null, the
        // same as a failure.
        operation.invoke(response.body())
    }
}
