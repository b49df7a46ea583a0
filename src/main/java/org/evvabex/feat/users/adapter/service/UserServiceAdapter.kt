/*
 * Exposes a Spring bean whose user operations all come from the UserService base class, built with
 * the injected repository and password encoder.
 */
package org.evvabex.feat.users.adapter.service

import org.evvabex.core.service.security.PasswordEncoder
import org.evvabex.feat.users.domain.repositories.UserRepository
import org.evvabex.feat.users.service.UserService
import org.springframework.stereotype.Service

/**
 * Spring fills both constructor parameters from its context; they are passed straight to the
 * superclass and not kept as properties here.
 */
@Service
class UserServiceAdapter(
    dao: UserRepository,
    passwordEncoder: PasswordEncoder
) : UserService(
    dao = dao,
    passwordEncoder = passwordEncoder
)
