/*
 * Port for hashing passwords and for checking a plain password against a stored hash.
 */
package org.evvabex.core.service.security

interface PasswordEncoder {
    fun encode(password: String): String
    fun matches(password: String, encoded: String): Boolean
}
