/*
 * Mapped superclass that gives each entity an embedded id, an optimistic-lock version and a
 * creation time that JPA stamps just before the first insert.
 */
package org.evvabex.core.domain.entities

import java.time.Instant
import javax.persistence.Column
import javax.persistence.EmbeddedId
import javax.persistence.MappedSuperclass
import javax.persistence.PrePersist
import javax.persistence.Version

@MappedSuperclass
abstract class BaseEntity<ID : EntityId> {

  @EmbeddedId
  var id: ID? = null

  @Version
  var version: Long? = null

  @Column(name = "created_at")
  var createdAt: Instant? = null

  @PrePersist
  private fun onBaseEntityCreate() {
    createdAt = Instant.now()
  }

}
