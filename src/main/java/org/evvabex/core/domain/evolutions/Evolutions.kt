/*
 * Records each applied change in an evolutions table keyed by evolution name and version, and
 * creates that table first if it is absent.
 */
package org.evvabex.core.domain.evolutions

import org.springframework.beans.factory.InitializingBean
import org.springframework.jdbc.core.JdbcTemplate
import org.springframework.stereotype.Component

/**
 * Applies, at start, every change of the [EvolutionModule]s not applied yet, in version order.
 **/
@Component
class Evolutions(private val jdbc: JdbcTemplate, private val modules: List<EvolutionModule>) : InitializingBean {

    override fun afterPropertiesSet() {
        jdbc.execute("CREATE TABLE IF NOT EXISTS evolutions (name VARCHAR(255) NOT NULL, version BIGINT NOT NULL, author VARCHAR(255), PRIMARY KEY (name, version))")
        // Changes of all modules are merged and sorted by version alone, so versions of different
        // evolutions interleave; the sort is stable, so equal versions keep module order.
        modules.map { it.get() }.flatMap { e -> e.changes.map { e.name to it } }.sortedBy { it.second.version }.forEach { (name, change) ->
            if (jdbc.queryForObject("SELECT COUNT(*) FROM evolutions WHERE name = ? AND version = ?", Int::class.java, name, change.version) == 0) {
                change.statements.forEach(jdbc::execute)
                // The row is written only after every statement has run, so a change that throws
                // stays unrecorded and is tried again at the next start.
                jdbc.update("INSERT INTO evolutions VALUES (?, ?, ?)", name, change.version, change.author)
            }
        }
    }

}
