/*
 * Minimal persistence contract for entities keyed by an EntityId; get returns null when the entity
 * is absent.
 */
package org.evvabex.core.domain.repositories

import org.evvabex.core.domain.entities.BaseEntity
import org.evvabex.core.domain.entities.EntityId

interface BaseRepository<T : BaseEntity<ID>, ID : EntityId> {
  fun count(): Long
  fun save(entity: T): T
  fun get(id: ID): T?
}
