/*
 * Login answer holding the signed token.
 */
package org.evvabex.feat.users.web.models.output

class LoginResponseModel(val token: String)
