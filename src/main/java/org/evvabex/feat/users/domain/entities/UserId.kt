/*
 * Embeddable user identifier held in the id column; a new instance defaults to IDs.create("usr_").
 */
package org.evvabex.feat.users.domain.entities

import javax.persistence.Column
import javax.persistence.Embeddable

import org.evvabex.core.domain.entities.EntityId
import org.evvabex.core.domain.entities.IDs

@Embeddable
data class UserId(@Column(name = "id")
                  val value: String? = IDs.create("usr_")
) : EntityId {

  companion object {
    /**
     * Maps null to null rather than to a defaulted id.
     */
    fun valueOf(value: String? = null): UserId? {
      if (value != null) return UserId(value)
      return null
    }
  }
}
