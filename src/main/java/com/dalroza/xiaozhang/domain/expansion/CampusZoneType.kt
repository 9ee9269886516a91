/*
 * Catalogues ten building zone kinds, each with display text, an emoji icon, a base capacity, a
 * base cost in ten-thousand yuan and a build time in months.
 */
package com.dalroza.xiaozhang.domain.expansion

/** 校区功能区类型 */
enum class CampusZoneType(
    val displayName: String,
    val icon: String,
    val baseCapacity: Int,       // 基础容量
    val baseCostWan: Double,     // 基础建设成本（万元）
    val buildMonths: Int,        // 建设周期（月）
    val description: String
) {
    TEACHING_BUILDING("教学楼", "🏫", 200, 50.0, 6, "标准教学楼，含教室和办公室"),
    LABORATORY("实验楼", "🔬", 80, 80.0, 8, "配备先进实验设备的专业楼"),
    DORMITORY("学生宿舍", "🏠", 300, 40.0, 5, "标准化学生公寓"),
    LIBRARY("图书馆", "📚", 150, 60.0, 7, "综合型现代图书馆"),
    SPORTS_CENTER("体育中心", "🏟️", 500, 100.0, 10, "包含体育馆、游泳池、运动场"),
    CAFETERIA("餐饮中心", "🍽️", 400, 35.0, 4, "大型食堂综合体"),
    ARTS_CENTER("艺术中心", "🎭", 120, 70.0, 7, "音乐厅、美术馆、排练厅"),
    RESEARCH_CENTER("科研中心", "🧪", 60, 120.0, 12, "高端科研实验基地"),
    ADMIN_BUILDING("行政楼", "🏢", 50, 30.0, 4, "行政办公与接待中心"),
    /**
     * GARDEN alone has zero base capacity, and it is also the cheapest and quickest entry.
     */
    GARDEN("校园花园", "🌳", 0, 20.0, 3, "美化校园环境，提升满意度")
}
