/*
 * Makes prefixed random ids, e.g. "usr_" followed by the 32 hex digits of a UUID without dashes.
 */
package org.evvabex.core.domain.entities

import java.util.UUID

object IDs {

  fun create(prefix: String) = prefix + UUID.randomUUID().toString().replace("-", "")

}
