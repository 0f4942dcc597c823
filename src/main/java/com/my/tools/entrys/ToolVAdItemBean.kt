package com.my.tools.entrys

data class ToolVAdItemBean(
    val mytoolland:String,
    val mytool_lv:Int,
    val mytool_tp:String,
    val unit_mytool:String
){
    // Maps the short ad type code to its format name; unknown codes are returned as is.
    fun getFormat():String{
        when(mytool_tp){
            "tli"->return "interstitial"
            "tln"->return "native"
            "tlo"->return "open"
            else -> return mytool_tp
        }
    }

    /**
     * True only for the exact, case-sensitive codes "tli" and "tlo"; "tln" and unknown codes give
     * false.
     */
    fun isOpenOrInter(): Boolean {
        return mytool_tp == "tli" || mytool_tp == "tlo"
    }
}
