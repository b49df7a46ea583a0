/*
 * Unchecked error whose code is also its message.
 */
package org.evvabex.core.commons.errors

open class FunctionalException(val code: String) : RuntimeException(code)
