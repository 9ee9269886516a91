/*
 * Lazy-list item that draws one alumnus card, with traits shown, for a given list position.
 */
package com.dalroza.xiaozhang.ui.alumni

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dalroza.xiaozhang.domain.alumni.Alumnus

@Composable
internal fun LazyItemScope.AlumniNetworkContentItem(filteredAlumni: List<Alumnus>, index: Int) {
    // index must lie within filteredAlumni, or this lookup throws IndexOutOfBoundsException.
    val alumnus = filteredAlumni[index]
    AlumniCard(alumnus = alumnus, showTraits = true)
}
