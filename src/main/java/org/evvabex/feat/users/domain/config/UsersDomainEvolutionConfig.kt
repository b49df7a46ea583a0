/*
 * Registers, as a Spring component, a database evolution set named rf_users whose one step creates
 * the users table.
 */
package org.evvabex.feat.users.domain.config

import org.evvabex.core.domain.EvolutionModule
import org.evvabex.core.domain.evolutions.DBEvolution
import org.springframework.stereotype.Component

@Component
class UsersDomainEvolutionConfig: EvolutionModule {

  override fun get() = DBEvolution.create("rf_users") {

    add(1551042520, "TG") {
      createTable("users") {
        id()
        version()
        // unique() lets the database reject a second row with the same username.
        col("username").varchar().unique()
        col("password").varchar()
        col("name").varchar()
        col("picture", true).varchar()
        col("admin").bool().indx()
        createdAt()
      }
    }
  }
}
