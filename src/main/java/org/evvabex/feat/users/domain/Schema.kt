/*
 * Holds the users table name referenced by the User entity mapping.
 */
package org.evvabex.feat.users.domain

object Schema {

  const val USERS = "users"

}
