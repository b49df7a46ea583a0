/*
 * Handles login over REST: a POST to api/1/auth carries a LoginModel, which is validated and then
 * passed to the inherited AuthencationRest logic, built from UserSvc and JwtProvider, to produce a
 * LoginResponseModel.
 */
package org.evvabex.feat.users.adapter.web.rest

import javax.validation.Valid
import org.evvabex.core.service.security.JwtProvider
import org.evvabex.feat.users.service.UserSvc
import org.evvabex.feat.users.web.models.input.LoginModel
import org.evvabex.feat.users.web.models.output.LoginResponseModel
import org.evvabex.feat.users.web.rest.AuthencationRest
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping("api/1/auth")
class AuthenticationController(users: UserSvc, jwtProvider: JwtProvider) : AuthencationRest(users, jwtProvider) {
    
    @PostMapping
    override fun authenticate(@Valid @RequestBody credentials: LoginModel): LoginResponseModel {
        // Delegates unchanged, so invalid credentials are rejected by @Valid before this line
        // runs.
        return super.authenticate(credentials)
    }
}
