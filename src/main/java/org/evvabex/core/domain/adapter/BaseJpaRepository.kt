/*
 * Generic JPA repository that builds its queries from the entity class's simple name, so the
 * entity name must match it. Every method runs in a transaction.
 */
package org.evvabex.core.domain.adapter

import javax.persistence.EntityManager
import kotlin.reflect.KClass

import org.evvabex.core.domain.entities.BaseEntity
import org.evvabex.core.domain.entities.EntityId
import org.evvabex.core.domain.models.Cond
import org.evvabex.core.domain.repositories.BaseRepository
import org.springframework.transaction.annotation.Transactional

@Transactional
abstract class BaseJpaRepository<T : BaseEntity<ID>, ID : EntityId>(
    private val em: EntityManager, private val type: KClass<T>
) : BaseRepository<T, ID> {

    override fun count(): Long =
        em.createQuery("select count(e) from ${type.simpleName} e", Long::class.javaObjectType).singleResult

    /**
     * A null id marks a new entity, which is persisted as the same instance; otherwise merge
     * returns the managed instance, which callers must use instead of the argument.
     */
    override fun save(entity: T): T = if (entity.id == null) entity.also { em.persist(it) } else em.merge(entity)

    override fun get(id: ID): T? = em.find(type.java, id)

    /**
     * The condition must use the alias e and one :value parameter; with several matches only the
     * first row is returned, and with none the result is null.
     */
    fun getBy(cond: Cond): T? =
        em.createQuery("select e from ${type.simpleName} e where ${cond.where}", type.java)
            .setParameter("value", cond.value).resultList.firstOrNull()

}
