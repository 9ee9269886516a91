package com.dalroza.xiaozhang.ui.alumni

import com.dalroza.xiaozhang.domain.alumni.Alumnus

// Maps a list index to the key of the alumnus at that index.
internal fun AlumniNetworkContentKeyOf(key: (Alumnus) -> Any, filteredAlumni: List<Alumnus>): (Int) -> Any =
    {
        key(filteredAlumni[it])
    }
