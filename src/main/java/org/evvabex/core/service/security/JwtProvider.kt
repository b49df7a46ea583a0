/*
 * Issues HMAC-SHA256 signed JWTs whose subject is the given string and which expire one day after
 * creation, signed with the configured secret property.
 */
package org.evvabex.core.service.security

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import java.time.Duration
import java.time.Instant
import org.springframework.beans.factory.annotation.Value
import org.springframework.stereotype.Component

@Component
class JwtProvider(@Value("\${jwt.secret}") private val secret: String) {

    fun createToken(subject: String): String =
        JWT.create().withSubject(subject).withExpiresAt(Instant.now().plus(Duration.ofDays(1))).sign(Algorithm.HMAC256(secret))

}
