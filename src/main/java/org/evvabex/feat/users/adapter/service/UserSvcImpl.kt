/*
 * Registers UserSvc as a Spring service, passing the injected UserRepo and PasswordEncoder to its
 * constructor unchanged.
 */
package org.evvabex.feat.users.adapter.service

import org.evvabex.core.service.security.PasswordEncoder
import org.evvabex.feat.users.domain.repositories.UserRepo
import org.evvabex.feat.users.service.UserSvc
import org.springframework.stereotype.Service

@Service
class  UserSvcImpl(
    dao: UserRepo, passwordEncoder: PasswordEncoder
): UserSvc(dao, passwordEncoder)
