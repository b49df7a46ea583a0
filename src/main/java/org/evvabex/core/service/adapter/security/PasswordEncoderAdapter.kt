/*
 * Implements the password port with BCrypt, which salts each hash, so encoding the same password
 * twice gives different strings and checks must go through matches.
 */
package org.evvabex.core.service.adapter.security

import org.evvabex.core.service.security.PasswordEncoder
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder

class PasswordEncoderAdapter : PasswordEncoder {

    private val bcrypt = BCryptPasswordEncoder()

    override fun encode(password: String): String = bcrypt.encode(password)

    override fun matches(password: String, encoded: String) = bcrypt.matches(password, encoded)

}
