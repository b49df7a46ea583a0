/*
 * Login request body; both fields must be non-blank once validated.
 */
package org.evvabex.feat.users.web.models.input

import javax.validation.constraints.NotBlank

class LoginModel(@field:NotBlank val username: String, @field:NotBlank val password: String)
