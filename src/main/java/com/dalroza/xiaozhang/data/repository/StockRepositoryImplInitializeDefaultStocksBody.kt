/*
 * Seeds a school's stock table with a fixed starter list, but only when the school has no stocks
 * yet. The function reads the school's rows through the DAO, stops if any exist, and otherwise
 * builds twenty StockEntity rows spread over eight sector labels. It then inserts them in one
 * batch call. Each row is tied to the given schoolId and starts with its current price equal to
 * its IPO base price.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.local.entity.StockEntity
import java.util.UUID

/**
 * Each default row gets a fresh random UUID as its id, so seeding two schools, or reseeding after
 * all rows are deleted, never reuses ids. Every row has risk "STABLE" and a volatility between
 * 0.02 and 0.06. For example, the one row in the "地产" group starts at price 12.0 with volatility
 * 0.06, the highest in the list. The sector groups have these sizes: 4 "教育", 4 "科技", 3 "消费", 2
 * "医药", 2 "金融", 2 "新能源", 1 "地产" and 2 "文娱".
 */
internal suspend fun StockRepositoryImpl.initializeDefaultStocksBody(schoolId: String) {
  // 检查是否已经初始化
  val existingStocks = stockDao.getStocks(schoolId)
  // The guard only asks whether the list is empty, not which stocks it holds. A school with even a
  // single stock of its own gets none of the defaults. A repeat call after seeding finds the 20
  // rows and returns, so the insert below runs only on the first call for a school with no stocks.
  if (existingStocks.isNotEmpty()) return

  // 创建默认股票列表
  val defaultStocks = listOf(
    // 教育
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "新东方教育",
      price = 45.0,
      baseIPO = 45.0,
      volatility = 0.035,
      risk = "STABLE",
      sector = "教育",
      schoolId = schoolId
    ),
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "好未来集团",
      price = 32.0,
      baseIPO = 32.0,
      volatility = 0.04,
      risk = "STABLE",
      sector = "教育",
      schoolId = schoolId
    ),
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "猿辅导科技",
      price = 55.0,
      baseIPO = 55.0,
      volatility = 0.05,
      risk = "STABLE",
      sector = "教育",
      schoolId = schoolId
    ),
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "网易有道",
      price = 18.0,
      baseIPO = 18.0,
      volatility = 0.045,
      risk = "STABLE",
      sector = "教育",
      schoolId = schoolId
    ),

    // 科技
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "腾讯控股",
      price = 380.0,
      baseIPO = 380.0,
      volatility = 0.025,
      risk = "STABLE",
      sector = "科技",
      schoolId = schoolId
    ),
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "阿里巴巴",
      price = 85.0,
      baseIPO = 85.0,
      volatility = 0.035,
      risk = "STABLE",
      sector = "科技",
      schoolId = schoolId
    ),
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "字节跳动",
      price = 220.0,
      baseIPO = 220.0,
      volatility = 0.04,
      risk = "STABLE",
      sector = "科技",
      schoolId = schoolId
    ),
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "小米集团",
      price = 15.0,
      baseIPO = 15.0,
      volatility = 0.045,
      risk = "STABLE",
      sector = "科技",
      schoolId = schoolId
    ),

    // 消费
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "贵州茅台",
      price = 1800.0,
      baseIPO = 1800.0,
      volatility = 0.02,
      risk = "STABLE",
      sector = "消费",
      schoolId = schoolId
    ),
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "海底捞",
      price = 22.0,
      baseIPO = 22.0,
      volatility = 0.05,
      risk = "STABLE",
      sector = "消费",
      schoolId = schoolId
    ),
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "李宁体育",
      price = 28.0,
      baseIPO = 28.0,
      volatility = 0.04,
      risk = "STABLE",
      sector = "消费",
      schoolId = schoolId
    ),

    // 医药
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "恒瑞医药",
      price = 48.0,
      baseIPO = 48.0,
      volatility = 0.03,
      risk = "STABLE",
      sector = "医药",
      schoolId = schoolId
    ),
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "迈瑞医疗",
      price = 320.0,
      baseIPO = 320.0,
      volatility = 0.025,
      risk = "STABLE",
      sector = "医药",
      schoolId = schoolId
    ),

    // 金融
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "招商银行",
      price = 35.0,
      baseIPO = 35.0,
      volatility = 0.02,
      risk = "STABLE",
      sector = "金融",
      schoolId = schoolId
    ),
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "中国平安",
      price = 52.0,
      baseIPO = 52.0,
      volatility = 0.025,
      risk = "STABLE",
      sector = "金融",
      schoolId = schoolId
    ),

    // 新能源
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "宁德时代",
      price = 210.0,
      baseIPO = 210.0,
      volatility = 0.045,
      risk = "STABLE",
      sector = "新能源",
      schoolId = schoolId
    ),
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "比亚迪",
      price = 265.0,
      baseIPO = 265.0,
      volatility = 0.04,
      risk = "STABLE",
      sector = "新能源",
      schoolId = schoolId
    ),

    // 地产
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "万科地产",
      price = 12.0,
      baseIPO = 12.0,
      volatility = 0.06,
      risk = "STABLE",
      sector = "地产",
      schoolId = schoolId
    ),

    // 文娱
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "米哈游",
      price = 150.0,
      baseIPO = 150.0,
      volatility = 0.05,
      risk = "STABLE",
      sector = "文娱",
      schoolId = schoolId
    ),
    StockEntity(
      id = UUID.randomUUID().toString(),
      name = "B站",
      price = 16.0,
      baseIPO = 16.0,
      volatility = 0.055,
      risk = "STABLE",
      sector = "文娱",
      schoolId = schoolId
    )
  )

  // All twenty entities go to the DAO in one list, not one insert per stock. Because price and
  // baseIPO are set to the same value here, any difference between them later comes from code that
  // updates prices after seeding.
  stockDao.insertStocks(defaultStocks)
}
