/*
 * Registers, as a Spring component, the schema evolution named rf_users, which builds the users
 * table through the Evolution DSL.
 */
package org.evvabex.feat.users.adapter.domain

import org.evvabex.core.domain.evolutions.Evolution
import org.evvabex.core.domain.evolutions.EvolutionModule
import org.springframework.stereotype.Component

@Component class UsersDomainEvolutionConfig: EvolutionModule {

    override fun get() = Evolution.create("rf_users") {

        add(1551042520, "TG") {
            createTable("users") {
                id()
                version()
                // The unique constraint lets getByUsername match at most one user.
                col("username").varchar().unique()
                col("password").varchar()
                col("name").varchar()
                col("picture", true).varchar()
                // The admin column is indexed, so queries filtering on it can use that index.
                col("admin").bool().indx()
                createdAt()
            }
        }

    }

}
