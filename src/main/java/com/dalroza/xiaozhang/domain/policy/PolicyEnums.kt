/*
 * Defines four policy enums whose constants carry display text and the multipliers or rates that
 * SchoolPolicyManager combines into PolicyEffects. Admission policy reuses ClassSizePolicy through
 * a type alias.
 */
package com.dalroza.xiaozhang.domain.policy

/** 招生策略即按班级规模限定的招生上限（见 ClassSizePolicy）。 */
typealias AdmissionPolicy = ClassSizePolicy

/** 学费定价 */
enum class TuitionLevel(
    val displayName: String,
    val icon: String,
    val description: String,
    val incomeMultiplier: Float,
    val enrollmentMultiplier: Float
) {
    /**
     * Income and enrollment pull in opposite directions: cheaper tuition attracts more students
     * but earns less from each.
     */
    LOW("平价学费", "🪙", "学费八折，招生更容易", 0.8f, 1.15f),
    STANDARD("标准学费", "💰", "与同类学校持平", 1.0f, 1.0f),
    HIGH("高端学费", "💎", "学费上浮三成，生源减少", 1.3f, 0.85f),
    /**
     * PREMIUM doubles income but cuts the enrollment multiplier to 0.6.
     */
    PREMIUM("贵族学费", "👑", "学费翻倍，只招高收入家庭", 2.0f, 0.6f)
}

/** 教师薪资 */
enum class TeacherPayPolicy(
    val displayName: String,
    val icon: String,
    val description: String,
    val costMultiplier: Float,
    val qualityMultiplier: Float
) {
    LOW("低薪", "📉", "节省开支，教学质量下降", 0.85f, 0.9f),
    STANDARD("标准薪资", "💵", "行业平均水平", 1.0f, 1.0f),
    HIGH("高薪", "📈", "吸引优秀教师，质量提升", 1.2f, 1.1f),
    TOP("顶薪", "🏆", "行业最高待遇，质量大幅提升", 1.5f, 1.2f)
}

/** 考试难度：难度越高，分数越低，但学术声誉越高、退学率越高 */
enum class ExamDifficulty(
    val displayName: String,
    val icon: String,
    val description: String,
    val scoreMultiplier: Float,
    val reputationMultiplier: Float,
    val dropoutRate: Float
) {
    /**
     * dropoutRate becomes PolicyEffects.dropoutRate directly; EXTREME's 0.04 is eight times
     * EASY's.
     */
    EASY("简单", "😊", "分数好看，声誉一般", 1.15f, 0.9f, 0.005f),
    NORMAL("适中", "📝", "难度适中", 1.0f, 1.0f, 0.01f),
    HARD("困难", "🔥", "学术声誉提升，退学增加", 0.85f, 1.15f, 0.02f),
    EXTREME("地狱", "💀", "声誉大涨，学生压力巨大", 0.7f, 1.3f, 0.04f)
}

/** 课外活动 */
enum class ExtracurricularPolicy(
    val displayName: String,
    val icon: String,
    val description: String,
    val satisfactionBonus: Float,
    val reputationMultiplier: Float,
    val costMultiplier: Float
) {
    /**
     * NONE is the only option with a negative satisfaction bonus and a reputation multiplier below
     * 1, and its cost multiplier of 1.0 is the baseline.
     */
    NONE("取消活动", "🚫", "全力应试，学生不满", -5f, 0.95f, 1.0f),
    BASIC("基础活动", "⚽", "每周一次课外活动", 2f, 1.0f, 1.03f),
    RICH("丰富活动", "🎨", "社团与兴趣课丰富", 6f, 1.05f, 1.08f),
    ELITE("精品素质教育", "🌟", "名师带队，比赛交流", 10f, 1.1f, 1.15f)
}
