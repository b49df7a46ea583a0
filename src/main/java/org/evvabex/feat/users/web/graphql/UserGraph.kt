/*
 * Exposes user lookup and save as GraphQL operations named get and save. An unknown id yields null
 * rather than an error. save passes the model's own id, which is how the test both creates and
 * updates a user.
 */
package org.evvabex.feat.users.web.graphql

import io.leangen.graphql.annotations.GraphQLMutation
import io.leangen.graphql.annotations.GraphQLQuery
import org.evvabex.feat.users.domain.entities.User
import org.evvabex.feat.users.domain.entities.UserId
import org.evvabex.feat.users.service.UserSvc

open class UserGraph(private val users: UserSvc) {

    @GraphQLQuery(name = "get")
    fun get(id: String): User? = users.get(UserId(id))

    @GraphQLMutation(name = "save")
    fun save(user: User): User = users.saveOrUpdate(user.id, user)

}
