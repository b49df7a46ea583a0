/*
 * Defines the user entity stored in the users table. JSON sets its id from a string, and
 * persisting assigns a new id and defaults admin to false.
 */
package org.evvabex.feat.users.domain.entities

import com.fasterxml.jackson.annotation.JsonSetter

import javax.persistence.Entity
import javax.persistence.PrePersist
import javax.persistence.Table
import javax.validation.constraints.NotNull

import org.evvabex.core.domain.entities.BaseEntity
import org.evvabex.feat.users.domain.Schema

@Entity
@Table(name = Schema.USERS)
class User() : BaseEntity<UserId>() {

  @NotNull
  var username: String? = null

  @NotNull
  var password: String? = null

  var admin: Boolean? = null

  @NotNull
  var name: String? = null

  var picture: String? = null

  constructor(username: String, password: String, admin: Boolean, name: String) : this() {
    this.username = username
    this.password = password
    this.admin = admin
    this.name = name
  }

  /**
   * A null JSON id leaves id null via UserId.valueOf.
   */
  @JsonSetter("id")
  fun setId(value: String? = null) {
    this.id = UserId.valueOf(value)
  }

  @PrePersist
  private fun onEntityCreate() {
    // Replaces any earlier id, including one set from JSON, with a new default UserId.
    id = UserId()
    if (admin == null) admin = false
  }

}
