/*
 * Checks login credentials against stored password hashes, creates a first account only while no
 * users exist, and hashes passwords when users are created or updated. Each password these methods
 * write goes through the PasswordEncoder first, and authenticate compares the raw password with
 * the stored hash.
 */
package org.evvabex.feat.users.service

import org.evvabex.core.service.BaseDomainSvc
import org.evvabex.core.service.security.PasswordEncoder
import org.evvabex.feat.users.domain.entities.User
import org.evvabex.feat.users.domain.entities.UserId
import org.evvabex.feat.users.domain.repositories.UserRepo
import org.evvabex.feat.users.service.errors.AuthenticationException

open class UserSvc(
    private val dao: UserRepo,
    private val passwordEncoder: PasswordEncoder,
) : BaseDomainSvc<User, UserId>(dao) {

    /**
     * @return the [User] if [username] and [password] matches, otherwise an [AuthenticationException] is thrown.
     */
    fun authenticate(username: String, password: String): User {
        val user = dao.getByUsername(username)

        // An unknown username and a wrong password both fall through to the same exception, so the
        // caller cannot tell which one failed.
        if (user != null && passwordEncoder.matches(password, user.password!!)) {
            return user;
        }

        throw AuthenticationException.INVALID_CREDENTIALS
    }

    /**
     * Creates the given user only when no users exist yet.
     */
    fun createFirstUser(username: String, password: String, name: String) {
        // A second call does nothing once any user exists.
        if (dao.count() == 0L) {
            dao.save(User(username, passwordEncoder.encode(password), true, name))
        }
    }


    override fun saveOrUpdate(id: UserId?, model: User): User {
        return if (id == null) {
            // A new user must arrive with a password, and it is hashed before the first save.
            model.password = passwordEncoder.encode(model.password!!)
            save(model)
        } else {
            // Only name, username and a non-blank password are copied onto the stored user; other
            // fields of model are ignored.
            val currentUser: User = this.get(id)!!
            currentUser.name = model.name
            currentUser.username = model.username
            // A null or blank password, such as an empty password field, keeps the existing hash.
            if (!model.password.isNullOrBlank()) {
                currentUser.password = passwordEncoder.encode(model.password!!)
            }
            save(currentUser)
        }
    }
}
