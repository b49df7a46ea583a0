/*
 * Extends the generic entity repository for User entities keyed by UserId, adding lookup by
 * username.
 */
package org.evvabex.feat.users.domain.repositories

import org.evvabex.core.domain.repositories.EntityRepository
import org.evvabex.feat.users.domain.entities.User
import org.evvabex.feat.users.domain.entities.UserId

interface UserRepository : EntityRepository<User, UserId> {
    /**
     * A null result means no user matched the given username.
     */
    fun getByUsername(username: String): User?
}
