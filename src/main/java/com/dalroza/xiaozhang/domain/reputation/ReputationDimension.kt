package com.dalroza.xiaozhang.domain.reputation

/**
 * 声誉维度定义
 */
enum class ReputationDimension(
    val displayName: String,
    val icon: String,
    val description: String,
    val maxLevel: Int = 100
) {
    /** 学术声誉 — 教学质量、科研成果、学生学业表现 */
    ACADEMIC(
        displayName = "学术声誉",
        icon = "📚",
        description = "教学质量、科研成果、学生学业表现",
        maxLevel = 100
    ),

    /** 体育声誉 — 体育设施、运动赛事、体育特长生培养 */
    SPORTS(
        displayName = "体育声誉",
        icon = "⚽",
        description = "体育设施、运动赛事、体育特长生培养",
        maxLevel = 100
    ),

    /** 艺术声誉 — 艺术课程、文化活动、艺术成就展示 */
    ARTS(
        displayName = "艺术声誉",
        icon = "🎨",
        description = "艺术课程、文化活动、艺术成就展示",
        maxLevel = 100
    ),

    /** 社会服务声誉 — 社区贡献、志愿服务、公益项目 */
    SOCIAL_SERVICE(
        displayName = "社会服务声誉",
        icon = "🤝",
        description = "社区贡献、志愿服务、公益项目",
        maxLevel = 100
    ),

    /** 管理声誉 — 学校治理、校园安全、家长满意度 */
    MANAGEMENT(
        displayName = "管理声誉",
        icon = "🏛️",
        description = "学校治理、校园安全、家长满意度",
        maxLevel = 100
    );
}
