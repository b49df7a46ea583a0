/*
 * Spring repository for User entities keyed by UserId; it inherits generic JPA operations from
 * BaseJpaRepository through the injected EntityManager and adds a lookup by the username column.
 */
package org.evvabex.feat.users.adapter.domain

import javax.persistence.EntityManager

import org.evvabex.core.domain.adapter.BaseJpaRepository
import org.evvabex.core.domain.models.Cond
import org.evvabex.feat.users.domain.entities.User
import org.evvabex.feat.users.domain.entities.UserId
import org.evvabex.feat.users.domain.repositories.UserRepo
import org.springframework.stereotype.Repository

@Repository
class UserRepoImpl (em: EntityManager): BaseJpaRepository<User, UserId>(em, User::class), UserRepo {

    /**
     * The nullable return means callers must handle a username that matches no row.
     */
    override fun getByUsername(username: String): User? {
        return this.getBy(Cond.eqi("username", username))
    }

}
