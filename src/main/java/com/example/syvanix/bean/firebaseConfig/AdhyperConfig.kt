package com.example.syvanix.bean.firebaseConfig

import androidx.annotation.Keep

@Keep
data class AdhyperConfig(
    val switch: Boolean = true,// 逻辑开关


    val int_pgl_switch: Boolean? = false,// 插全垒打开关
    val aoa_pgl_switch: Boolean? = false,// 开屏全垒打开关
    val pgl_lie_count: Int? = 10,// 全垒打城模投放后生效次数

    val aoa_adm_req: Int? = 1,//开屏ad广告请求时机【1:启动页load ;2:app回前台；3:删除过期缓存】
    val aoa_req_capacity: Int? = 2,//开屏ad预加载缓存资源队列容量【启动页:1 ;app回前台:2】【开屏，插屏以此类推】
    val int_adm_req: Int? = 1,//插屏ad广告请求时机【1:启动页load ;2:app回前台 ;3:删除过期缓存】
    val int_req_capacity: Int? = 2,//插屏ad预加载缓存资源队列容量【启动页:1 ;app回前台:2】

    val admob_fill_fail_cnt: Int? = 1,// admob三方填充失败重试次数

    val losing_entry_ttl_sec: Int = 1200,// 本地真实信息流转存策略生效，单位秒
    val int_timeout_sec: Long = 30,// 向三方拉取的超时时间，单位：秒
    val a_drop_seq: Int = 3, // 遍历a瀑布流前，需要屏蔽掉前多少个底价源
    val a_less_num: Int = 2, // 必须余留的a瀑布流最少id源
    val disable_time: Int = 0, // how long a blocked floor source stays blocked, in seconds; 0 blocks none
    val i_way: Map<String, String>? = emptyMap(),// key：a广告id，value：a对应的返回来的ecpm等等优化过的字段
    val a_way: Map<String, String>? = emptyMap()



)
