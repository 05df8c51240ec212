package com.example.syvanix.bean.firebaseConfig

import java.io.Serializable

/**
 * Every property is nullable and has no default, so a key absent from the remote config stays null
 * and readers must supply their own fallback; Kotlin callers must pass all arguments explicitly.
 * Only home_for_you_gif and tba_rate arrive as typed lists; feed_recommend, search_recommend,
 * list_hot, list_good, return_recommend, no_deeplink_recommend, drama_no_show, hot_recommend and
 * banner keep raw JSON text, so each reader parses it and must cope with malformed or empty
 * strings. feed_recommend_array_type is a String, so compare it with "0" or "1", not with numbers.
 * As a data class, equality covers every property, and copy() shares the same MutableList
 * instances, so editing a list through a copy also changes the original.
 */
data class VideoSetConfigBean(
    var ep_free: Int?,//免费要解锁的集数
    var ep_unlock: Int?,//剧集付费线
    var ep_unlock_new: Int?,//免费剧付费线
    var no_deeplink_open: Boolean?,//deepLink 冷启开启
    var no_deeplink_back_int: Boolean?,//deepLink 退出插屏
    var drama_watch_ep: Int?,//drama人和剧存在心跳+1指定集数
    var give_ep: Int?,//鲜花赠送的集数
    var language_multi: Boolean?,//语言切换
    var evaluate_depth: Int?,//好评引导弹窗展示的深度
    var feed_recommend: String?,//推荐流[{"id":1,"tag":"hot","show_num":20,"move_num":"30","del_num":"40"},{"id":2,"tag":"refresh","show_num":10,"move_num":"","del_num":""},{"id":3,"tag":"hot","show_num":3,"move_num":"","del_num":""},{"id":4,"tag":"collect","show_num":3,"move_num":"","del_num":""},{"id":5,"tag":"coin","show_num":10,"move_num":"","del_num":""},{"id":6,"tag":"bottom","show_num":0,"move_num":"","del_num":"false"}] show_num展示几个还能刷时刷新后面的 move_num到底部 del_num 是否删除
    var feed_recommend_array_type: String?,//推荐流数据请求方式 0：全量 1：分批
    var es_plus_en: Boolean?,//新增事件
    var plus_en: Boolean?,//新增事件
    var search_recommend: String?,//搜索页推荐[] // {"order":2, "drama_ids":[{"5111":"9900-九瞳"},{"5110":"-9900"},{"5105":"-9900"},{"5106":"-9900"},{"5107":"-9900"},{"5105":"-9900"}],"title":"{"en":"Recommened 666","ko":"하는 길입니다. 1"}","recom_keyword":[{"新才1":"id1"},{"新才":"id2"} ],"show_type":2}   drama_ids：达到指定集数就展示此分类数据，show_type：0：全部，1：只展示达到剧集分类，2：只展示未达到剧分类
    var list_hot: String?,//排行榜[{"ids": "5129,5117,5103,5105,5107","start": 5,"end": 4}];ids: 缩写剧集id start：排行榜开始时间(开区间)  end：排行榜结束时间(开区间)
    var list_good: String?,//榜上榜[{"5129":"S01"},{"5117":"ET02"},{"5103":"S02"} ];列表显示S02标签 ET02箭头 结束node [{"5129":3},{"5117":2},{"5103":1} ];列表显示S02标签 ET02箭头
    var return_recommend: String?,//事件回流推荐[{"start_time":1,"end_time":5,"drama_ids":[4555,9900,345] },{"start_time":6,"end_time":8,"drama_ids":[478,9900,5555] },{"start_time":"9","end_time":12,"drama_ids":[378,9900,1369] ,"style":2}] style 1（config） 2 推荐
    var no_deeplink_recommend: String?,//deeplink 直链无功能推荐[{"start_time":1,"end_time":5,"drama_ids":[4555,9900,345] },{"start_time":6,"end_time":8,"drama_ids":[478,9900,5555] },{"start_time":"9","end_time":12,"drama_ids":[378,9900,1369] ,"style":2}] style 1（config） 2 推荐
    var drama_no_show: String?,//不希望在 Home、All 和 My 页面以及搜索推荐的剧ID。[0,4583,3444]
    var hot_recommend: String?,//剧集爆点弹窗 [{"ids":[1,2],"title":"","button_text":"","button_rate":float(%)}]标签名，按钮，按钮几率
    var home_for_you_gif: MutableList<GifBean>?,//home for you gif配置 当不在遮罩区域上时 点击gif 去投币 否则专辑详情[{"drama_id":0,"gif_url":"..."}]  drama_id =0 全局
    var banner: String?,//首页banner [{"id":4666,"show_num":3,"click_action":2,"order":1,"drama_id":""},{"id":4556,"show_num":3,"click_action":1,"order":2,"drama_id":"9999"},{"banner_id":4228,"click_action":1,"order":3,"drama_id":"6441"},{"id":4330,"show_num":3,"click_action":0,"order":4,"drama_id":""},{"id":4666,"show_num":3,"click_action":0,"order":5,"drama_id":""}] "id":"4666",//id 对应的icon_key "show_num":3,//展示次数 "drama_id": "" 则没有就给个 "" //order 同一排序的 随机    "click_action":0, //0：item进入剧集 1：item进入剧集 2：进入详情
    var watch_full_drama_botton: Boolean?,//刷传记录页底部刷传广告展示开关
    var watch_full_drama_time: Int?,//在看记录页和书签剧集>watch_full_drama_time显示
    var collect_prompt_episode: Int?,//观看时收藏提示展示 如果在该也一直提示切入首页的次数
    var press_speed_default: Float?,//播放页长按默认倍速
    var speed_open: Boolean?,//播放页顶部是否展示变速
    var speed_prompt: Int?,//播放页顶部变速展示提示次数
    var launch_open_page: String?,//冷启的页面：detail/play
    var drama_own_show_new: Boolean?,//new版drama onwed
    var feed_slide_prompt_show: Boolean?,//feed页双击点赞右滑详情提示右滑切入关注出现在第三四次
    var watch_full_drama_ui: Int?,//  0样式1   1样式2
    var tba_rate: MutableList<TbaRate>?//随机采样[{"event_name":"event_name","sample_rate":0.1}]
) : Serializable {

    //drama_id = 0 全局 gif_url 要展示的gifUrl
    data class GifBean(
        var drama_id:Long?,
        var gif_url:String?,
    ):Serializable

    //sample_rate 0-1建议保留小数点后一位 event_name 事件名
    data class TbaRate(
        var event_name:String?,
        var sample_rate:Float?
    ):Serializable

}
