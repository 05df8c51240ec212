package com.example.syvanix.http

import java.util.Random

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any>.launchInshort(
    thisLaunch: Map<String, Any?>
) {
    // Works on a copy so the caller's map never gets the sample-rate key.
    val addMonth = mutableMapOf<String, Any?>()
    addMonth.putAll(thisLaunch)
    // Any exception, including one from emit, is dropped without logging.
    try {
        var message = AnalysisShorft.getCheckTabRate(addMonth["compote"].toString())
        if(message != null){
            // send only when the random draw falls within the configured sample rate
            val checkCode = (message.sample_rate?:1.0f)*100
            // Draws 1..100 inclusive; rate 0.3 gives 30, so 30 of 100 draws send; null rate always
            // sends.
            val randomNum = Random().nextInt(100) + 1
            addMonth["torrance>tba_rate"] = message.sample_rate?:1.0f
            if(randomNum <= checkCode){
                emit(AnalysisShorft.toPointshort.sendPoint(addMonth))
            }
        }else{
            emit(AnalysisShorft.toPointshort.sendPoint(addMonth))
        }
    } catch (e: Exception) {
    }
}
