/*
 * Keeps a stored playback record for short plays and a separate stored ad record, reading and
 * writing both through two DAOs taken from one database when the model is built. Each write method
 * does nothing for a null bean. refreshData is the main path: it looks up records by type and play
 * id, then deletes and re-adds them with new progress instead of updating them in place.
 */
package com.example.syvanix.function.video

import androidx.lifecycle.ViewModel

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.SaveAdBean
import com.example.syvanix.bean.SaveAdDao
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.function.MyApplication

class PlayViewModel : ViewModel() {

    var reDao : SaveDao
    var adDao : SaveAdDao

    init {
        val dao = SaveDatabase.getDataBase(MyApplication.instacn)
        reDao = dao.getRecordDao()
        adDao = dao.getAdDao()
    }

    fun getDataByIdAndType(type : String , id : Long?) : SaveShortPlay?{
        return reDao.getDataByIdAndType(type,id)
    }

    fun addPlayBean(bean : SaveShortPlay?){
        bean?.let {
            reDao.addData(bean)
        }
    }

    fun deleteData(bean : SaveShortPlay?){
        bean?.let {
            reDao.deleteData(bean)
        }
    }

    fun getAdDataById(id : Long?) : SaveAdBean?{
        return adDao.getAdDataById(id)
    }

    fun addPlayBean(bean : SaveAdBean?){
        bean?.let {
            adDao.addData(bean)
        }
    }

    fun deleteData(bean : SaveAdBean?){
        bean?.let {
            adDao.deleteData(bean)
        }
    }

    fun updateData(bean : SaveAdBean?){
        bean?.let {
            adDao.updateData(bean)
        }
    }

    /**
     * Type "1" records are written only when videoId is at least index: videoId 5 with index 3
     * writes, but index 6 skips. The type "2" record is refreshed in either case.
     */
    fun refreshData(videoId: Int, index: Int, shortPlay: ShortPlay?) {
        if(videoId >= index){
            //正常记录播放进度
            var saveData = getDataByIdAndType("1",shortPlay?.id)
            saveData?.let {
                deleteData(it)
                it.saveTime = System.currentTimeMillis()
                it.seeIndex = index
                val list = it.seeIndexList
                if(list == null){
                    it.seeIndexList = index.toString()
                }else if(!list.split(",").contains(index.toString())){
                    it.seeIndexList = list + ","+index
                }
                addPlayBean(it)
            }?: let {
                val bean = SaveShortPlay(shortPlay,"1",index)
                bean.seeIndexList = index.toString()
                addPlayBean(bean)
            }
        }
        val guessData = getDataByIdAndType("2",shortPlay?.id?:null)
        guessData?.let {
            if(it.seeIndex != index){
                deleteData(it)
                it.seeIndex = index
                addPlayBean(it)
            }
        }
    }


}
