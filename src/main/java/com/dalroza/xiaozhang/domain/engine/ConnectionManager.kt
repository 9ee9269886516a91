/*
 * Keeps three connections in memory and offers every connection-purpose pair as an action, priced
 * from the purpose's base cost and the connection's influence. Performing an action turns
 * influence, scaled by relationship, into cash or reputation and costs RELATIONSHIP_COST
 * relationship. Relationships recover 5 a month up to 100. The caller deducts the action cost. The
 * class has no save or restore.
 */
package com.dalroza.xiaozhang.domain.engine

import com.dalroza.xiaozhang.domain.model.Connection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** 人脉：列出可执行的行动，执行后返回收益，关系随时间恢复 */
@Singleton
class ConnectionManager @Inject constructor() {

    /** 执行结果：cashGain 为拨款（万，费用另由调用方扣除），reputationGain 为学校声誉 */
    data class ConnectionResult(val cashGain: Double, val reputationGain: Long)

    private val _connections = MutableStateFlow(
        listOf(
            Connection("edu_bureau", "王科长", "教育局科长", 20),
            Connection("newspaper", "李主编", "晚报主编", 15),
            Connection("entrepreneur", "赵总", "本地企业家", 10)
        )
    )
    val connections: StateFlow<List<Connection>> = _connections.asStateFlow()

    /**
     * Three connections times three purposes give nine actions. Cost is the base cost plus
     * influence × 0.1, so influence 20 seeking funding costs 3 + 2 = 5.
     */
    fun availableActions(): List<ConnectionAction> = _connections.value.flatMap { c ->
        ConnectionPurpose.entries.map { p ->
            ConnectionAction(c, p, "请${c.title}${c.name}${p.displayName}", p.baseCost + c.influence * 0.1)
        }
    }

    /** 执行行动：现金不足或关系低于 [MIN_RELATIONSHIP] 时返回 null */
    fun perform(action: ConnectionAction, cash: Double): ConnectionResult? {
        // The connection is looked up again by id so the current relationship is used, not the
        // copy captured when the action list was built.
        val c = _connections.value.firstOrNull { it.id == action.connection.id } ?: return null
        // The relationship check happens before the deduction, so a relationship of exactly 30
        // still acts and drops to 10.
        if (cash < action.cost || c.relationship < MIN_RELATIONSHIP) return null
        // For example, influence 20 at relationship 80 gives effect 16, which yields 8 cash for
        // funding or 48 reputation for media coverage.
        val effect = c.influence * c.relationship / 100.0
        _connections.value = _connections.value.map { if (it.id == c.id) it.copy(relationship = it.relationship - RELATIONSHIP_COST) else it }
        return ConnectionResult(effect * action.purpose.cashPerInfluence, (effect * action.purpose.reputationPerInfluence).toLong())
    }

    /** 月结：关系慢慢恢复 */
    fun monthlyUpdate() {
        // Five points a month means a connection at 10 needs four months to reach 30 again.
        _connections.value = _connections.value.map { it.copy(relationship = (it.relationship + 5).coerceAtMost(100)) }
    }

    companion object {
        const val MIN_RELATIONSHIP = 30
        private const val RELATIONSHIP_COST = 20
    }
}
