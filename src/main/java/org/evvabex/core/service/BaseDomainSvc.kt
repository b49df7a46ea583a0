/*
 * Service base that forwards get and save to its repository and leaves saveOrUpdate, which takes
 * the id apart from the model, to each subclass.
 */
package org.evvabex.core.service

import org.evvabex.core.domain.entities.BaseEntity
import org.evvabex.core.domain.entities.EntityId
import org.evvabex.core.domain.repositories.BaseRepository

abstract class BaseDomainSvc<T : BaseEntity<ID>, ID : EntityId>(private val dao: BaseRepository<T, ID>) {

    fun get(id: ID): T? = dao.get(id)

    fun save(model: T): T = dao.save(model)

    abstract fun saveOrUpdate(id: ID?, model: T): T

}
