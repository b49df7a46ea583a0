package org.evvabex.feat.users.web.rest

import javax.validation.Valid
import org.evvabex.core.service.security.JwtProvider
import org.evvabex.feat.users.service.UserService
import org.evvabex.feat.users.web.models.LoginModel
import org.evvabex.feat.users.web.models.LoginResponseModel
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

/**
 * Exposes the login inherited from AuthencationRest as POST api/1/auth.
 */
@RestController
@RequestMapping("api/1/auth")
class AuthenticationController(
    users: UserService,
    jwtProvider: JwtProvider
) : AuthencationRest(users, jwtProvider) {

    /**
     * login (supplying username/password will obtain the auth token)
     * @param credentials object used for login process
     * @return Token which can be used to login
     */
    @PostMapping
    override fun authenticate(@RequestBody @Valid credentials: LoginModel): LoginResponseModel {
        // Only delegates: the override exists so the POST mapping, body binding and @Valid check
        // apply, and an invalid LoginModel is rejected before the inherited logic runs.
        return super.authenticate(credentials)
    }

}
