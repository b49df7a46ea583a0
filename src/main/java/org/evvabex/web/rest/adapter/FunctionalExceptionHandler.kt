/*
 * Turns each FunctionalException reaching a controller into a 400 response whose JSON body holds
 * only the code, e.g. {"code":"INVALID_CREDENTIALS"}.
 */
package org.evvabex.web.rest.adapter

import org.evvabex.core.commons.errors.FunctionalException
import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.ResponseStatus
import org.springframework.web.bind.annotation.RestControllerAdvice

@RestControllerAdvice
class FunctionalExceptionHandler {

    @ExceptionHandler
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    fun handle(e: FunctionalException) = mapOf("code" to e.code)

}
