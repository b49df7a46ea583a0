/*
 * Source of one evolution; each such bean is applied at startup.
 */
package org.evvabex.core.domain.evolutions

interface EvolutionModule {
    fun get(): Evolution
}
