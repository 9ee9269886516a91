/*
 * An empty injectable singleton that GameEngine receives and exposes as factionManager.
 */
package com.dalroza.xiaozhang.domain.engine

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FactionManager @Inject constructor()
