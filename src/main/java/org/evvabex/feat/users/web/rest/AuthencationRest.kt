/*
 * Exchanges credentials for a token whose subject is the authenticated user's id value.
 */
package org.evvabex.feat.users.web.rest

import org.evvabex.core.service.security.JwtProvider
import org.evvabex.feat.users.service.UserSvc
import org.evvabex.feat.users.web.models.input.LoginModel
import org.evvabex.feat.users.web.models.output.LoginResponseModel

open class AuthencationRest(private val users: UserSvc, private val jwtProvider: JwtProvider) {

    open fun authenticate(credentials: LoginModel): LoginResponseModel {
        val user = users.authenticate(credentials.username, credentials.password)
        // The returned user must have a saved id with a value, since either being null throws
        // here.
        return LoginResponseModel(jwtProvider.createToken(user.id!!.value!!))
    }

}
