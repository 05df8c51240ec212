/*
 * Maps variable names with the AdFeatureEnv. prefix to live data from ClickInfoCenter. A factory
 * parses the name, and evaluate reads the click-info map or the root view size each time it is
 * called, so the results are never cached.
 */
package com.kwai.network.adcore

import clickdata.ClickInfoCenter

class AdFeatureEnvVariable(name: String, val variableName: String) : EnvVariable(name) {

    override fun evaluate(requestTask: RequestTask, parent: Any?): Any? {
        // The parent and request task are ignored. The result depends only on variableName, and
        // any unknown name yields null.
        return when (variableName) {
            "clickInfos" -> {
                // toList copies the map's values at this moment, so later changes to the map do
                // not alter the returned list.
                ClickInfoCenter.clickInfoLruMap.values.toList()
            }
            "filterClickInfos" -> {
                // Keeps only click infos that have a non-null viewName.
                ClickInfoCenter.clickInfoLruMap.values.toList().filter { it.viewName != null }
            }
            "rootViewSize" -> {
                ClickInfoCenter.rootViewSize
            }
            else -> {
                null
            }
        }
    }

    companion object {
        val FACTORY: VariableFactory = object : VariableFactory {
            override fun priority(): Int {
                return 31
            }

            override fun create(name: String): EnvVariable? {
                // "AdFeatureEnv." is 13 characters long, so the name must be longer than the
                // prefix alone. Names that do not match return null, which lets other factories
                // handle them.
                if (!name.startsWith("AdFeatureEnv.") || name.length <= 13) {
                    return null
                }
                val nameSegment = name.substring(13)
                // Only the segment up to the first dot becomes the variable name. For example,
                // AdFeatureEnv.clickInfos.size gives nameSegment "clickInfos.size" and
                // variableName "clickInfos".
                val openBracketIndex = nameSegment.indexOf('.')
                return if (openBracketIndex < 0) {
                    AdFeatureEnvVariable(name, nameSegment)
                } else {
                    val variableNameSegment = nameSegment.substring(0, openBracketIndex)
                    val methodSegment = nameSegment.substring(openBracketIndex + 1)
                    AdFeatureEnvVariable(name, variableNameSegment)
                }
            }
        }
    }
}
