/*
 * Joins UserRepository to Spring Data JPA over User entities keyed by UserId, for Spring Data to
 * implement.
 */
package org.evvabex.feat.users.domain.repositories

import org.evvabex.feat.users.domain.entities.User
import org.evvabex.feat.users.domain.entities.UserId
import org.springframework.data.jpa.repository.JpaRepository

interface UserRepositoryAdapter: UserRepository, JpaRepository<User, UserId>
