/*
 * Keeps app-wide tool state in one singleton and picks a low-latency tool for smart mode. getSmart
 * copies each toolList entry whose id is in smartList, pings up to 20 hosts on IO coroutines,
 * waits 1.5 seconds, sorts by latency and picks randomly among the fastest. The other fields are
 * shared flags and selections set by callers.
 */
package app.tools

import com.github.shadowsocks.bg.BaseService
import com.my.tools.entrys.BMIBean
import com.my.tools.entrys.ToolVBean
import com.my.tools.entrys.ToolVListBean
import com.my.tools.entrys.ToolVSmartBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import util.EventStream
import util.Logger

object ToolDataManager {

    var loading:Boolean = false
    var pinging:Boolean = false

    var autoSwitch:Boolean = true
    var useSmart:Boolean = true

    @JvmField var serviceState: BaseService.State = BaseService.State.Idle
    @JvmField var defaultTool: ToolVBean? = null
    var currentTool: ToolVBean? = null
    // 选择节点
    @JvmField var selectedTool: ToolVBean? = null
    // 节点列表
    var toolList: ToolVListBean? = null
    // 最佳节点
    var smartList: ToolVSmartBean? = null

    var lastSmartTime:Long = 0L
    var lastRunTime:Long = 0L


    // 流订阅
    @JvmField var toolsChanges = EventStream<ToolVBean>()

    @JvmField val bmiRecords: MutableList<BMIBean> = mutableListOf()

    suspend fun getSmart(): ToolVBean? {
        // 1. 处理null和空列表情况
        val smartIds = smartList?.mytoolsm ?: return null
        // An empty smart id list returns null before any ping work.
        if (smartIds.isEmpty()) return null

        // 2. 获取基础工具数据
        val baseTools = toolList?.mytools ?: return null

        // 3. 配对节点并复制节点数据
        val validTools = smartIds.flatMap { smartId ->
            baseTools.filter { it.mytoolci == smartId }.map { bean ->
                ToolVBean().apply {
                    // Copies keep ping results off the beans in toolList; an id matching several
                    // base tools yields one copy each.
                    mytoolci = smartId
                    mytoolcon = bean.mytoolcon
                    mytoolw = bean.mytoolw
                    mytooldr = bean.mytooldr
                    mytoolpo = bean.mytoolpo
                    mytoolp = bean.mytoolp
                    // Unmeasured until its probe answers, so it sorts with the failed pings.
                    mytools = -1
                }
            }
        }.toMutableList()

        // No smart id matched a base tool id.
        if (validTools.isEmpty()) return null

        // 4. 执行PING测试
        validTools.forEachIndexed { index, bean ->
            if (index < 20) {
                // Only indices 0 to 19 are probed; later copies keep -1 and sort after measured
                // ones. These launches are not joined.
                GlobalScope.launch(Dispatchers.IO) {
                    val ping = bean.mytooldr?.let { host ->
                        val process = Runtime.getRuntime().exec(arrayOf("/system/bin/ping", "-c", "1", "-w", "1", host))
                        process ?.inputStream ?.bufferedReader() ?.use { it.readText() }
                    }

                    val result = ping?.let {
                        try {
                            // Skips the 16-character label and " = ", so "min/avg/max/mdev =
                            // 12.3/14.5/16.0/0.5 ms" splits to avg 14.5, rounded to 15; unparsable
                            // output gives -1.
                            val lines = it.substring(it.indexOf("min/avg/max/mdev") + 19)
                            Math.round(lines.split("/").toTypedArray()[1].toFloat())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            -1
                        }
                    } ?: -1

                    // Results are written under the list's lock, the same one the sort takes.
                    synchronized(validTools) { bean.mytools = result }
                }
            }
        }

        // 等待ping结果
        delay(1500L)

        // 5. 排序结果
        val sortedTools = validTools.apply {
            // Sorted ascending by mytools; failed pings (-1) go last.
            if (size > 1) synchronized(this) { sortWith(PingOrderComparator()) }
        }

        // 6. 记录调试信息
        sortedTools.forEach { tool ->
            Logger.log("SMART---ping---${tool.mytooldr}--${tool.mytools}")
        }

        // 7. 随机选择逻辑
        var randomIndex = 0
        // Probes unfinished after the wait stay at -1. Three or more copies pick uniformly from
        // indices 0 to 2, the lowest latencies; fewer pick from all.
        return when {
            sortedTools.size >= 3 -> {
                val randomCount = 0.until(3)
                randomIndex = randomCount.random(Random)
                sortedTools[randomIndex]
            }
            sortedTools.size > 0 -> {
                val randomCount = 0.until(sortedTools.size)
                randomIndex = randomCount.random(Random)
                sortedTools[randomIndex]
            }
            else -> null
        }.also {
            Logger.log("SMART---ping---random-$randomIndex")
        }
    }

    /**
     * A new list, empty when toolList or its mytools is null.
     */
    fun getAllTools(): List<ToolVBean> =
        buildList {
            toolList?.mytools?.forEach { add(it) }
        }

    fun isConnected():Int {
        // Only Connected gives 1; every other state gives 0.
        return if (serviceState == BaseService.State.Connected) 1 else 0
    }


    // 流出ping值由小到大
    private class PingOrderComparator : Comparator<ToolVBean> {
        override fun compare(o1: ToolVBean, o2: ToolVBean): Int {
            // Negative pings map to Int.MAX_VALUE, so 40, -1, 12 orders as 12, 40, -1.
            return compareValues(o1.mytools.takeIf { it >= 0 } ?: Int.MAX_VALUE, o2.mytools.takeIf { it >= 0 } ?: Int.MAX_VALUE)
        }
    }
}
