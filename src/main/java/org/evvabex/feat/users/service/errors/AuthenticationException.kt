/*
 * Error for failed authentication; INVALID_CREDENTIALS is one shared instance reused by every
 * throw.
 */
package org.evvabex.feat.users.service.errors

import org.evvabex.core.commons.errors.FunctionalException

class AuthenticationException(code: String) : FunctionalException(code) {
    companion object {
        val INVALID_CREDENTIALS = AuthenticationException("INVALID_CREDENTIALS")
    }

}
