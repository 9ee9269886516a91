package com.dalroza.xiaozhang.ui.alumni

import com.dalroza.xiaozhang.domain.alumni.Alumnus

// Maps a list index to the content type of the alumnus at that index.
internal fun AlumniNetworkContentTypeOf(contentType: (Alumnus) -> Any?, filteredAlumni: List<Alumnus>): (Int) -> Any? =
    {
        contentType(filteredAlumni[it])
    }
