/*
 * Repository for User entities keyed by UserId, adding a username lookup that may return null.
 */
package org.evvabex.feat.users.domain.repositories

import org.evvabex.core.domain.repositories.BaseRepository
import org.evvabex.feat.users.domain.entities.User
import org.evvabex.feat.users.domain.entities.UserId

interface UserRepo : BaseRepository<User, UserId> {
  fun getByUsername(username: String): User?
}
