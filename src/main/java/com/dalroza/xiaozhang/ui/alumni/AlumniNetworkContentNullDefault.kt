package com.dalroza.xiaozhang.ui.alumni

import com.dalroza.xiaozhang.domain.alumni.Alumnus

// Default content type for lazy list items: none.
internal val AlumniNetworkContentNullDefault: (Alumnus) -> Any? = { null }
