/*
 * Handles user accounts on top of a generic entity service: checking credentials, seeding a first
 * admin, and creating or updating users. Every password is run through the PasswordEncoder before
 * it is saved, and authentication checks the plain input against the stored hash.
 */
package org.evvabex.feat.users.service

import org.evvabex.core.service.EntityService
import org.evvabex.core.service.security.PasswordEncoder
import org.evvabex.feat.users.domain.entities.User
import org.evvabex.feat.users.domain.entities.UserId
import org.evvabex.feat.users.domain.repositories.UserRepository
import org.evvabex.feat.users.service.errors.AuthenticationException

open class UserService(
    private val dao: UserRepository,
    private val passwordEncoder: PasswordEncoder,
) : EntityService<User, UserId>(dao) {

    fun authenticate(username: String, password: String): User {
        val user = dao.getByUsername(username)
        // An unknown username and a wrong password throw the same exception.
        return if (user != null && passwordEncoder.matches(password, user.password!!)) user
        else throw AuthenticationException.INVALID_CREDENTIALS
    }

    fun createFirstUser(
        username: String,
        password: String,
        name: String
    ) {
        // Seeds the admin only while no users exist; otherwise it does nothing.
        if (dao.count() == 0L) {
            dao.save(
                User(
                    username = username,
                    password = passwordEncoder.encode(password),
                    admin = true,
                    name = name
                )
            )
        }
    }

    /**
     * A null id creates a new user, whose password must be non-null. Otherwise only name, username
     * and a non-blank password are copied onto the stored user, which must exist.
     */
    override fun saveOrUpdate(id: UserId?, model: User): User = if (id == null) {
        model.password = passwordEncoder.encode(model.password!!)
        save(model)
    } else {
        val currentUser = get(id)!!

        currentUser.name = model.name
        currentUser.username = model.username
        // Keep the current password when no new one is given
        if (!model.password.isNullOrBlank()) {
            currentUser.password = passwordEncoder.encode(model.password!!)
        }
        save(currentUser)
    }
}
