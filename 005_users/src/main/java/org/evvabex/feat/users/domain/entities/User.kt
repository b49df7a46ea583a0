/*
 * JPA entity for the users table, holding login and profile fields, whose id is set in a
 * pre-persist callback rather than at construction.
 */
package org.evvabex.feat.users.domain.entities

import javax.persistence.Entity
import javax.persistence.PrePersist
import javax.persistence.Table
import javax.validation.constraints.NotNull
import org.evvabex.core.domain.entities.BaseEntity

@Entity
@Table(name = "users")
class User(@NotNull var username: String? = null, @NotNull var password: String? = null, var admin: Boolean? = null, @NotNull var name: String? = null, var picture: String? = null) :
    BaseEntity<UserId>() {
    @PrePersist
    private fun onEntityCreate() {
        // Runs before the insert, so any earlier id is replaced by a new UserId with a default
        // value.
        super.id = UserId()
    }
}
