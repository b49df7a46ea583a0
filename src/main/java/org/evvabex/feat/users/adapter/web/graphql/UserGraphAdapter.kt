/*
 * Exposes the UserGraph operations, backed by the injected UserSvc, as a GraphQL service adapter
 * under the "users" prefix.
 */
package org.evvabex.feat.users.adapter.web.graphql

import org.evvabex.feat.users.service.UserSvc
import org.evvabex.feat.users.web.graphql.UserGraph
import org.evvabex.web.graphql.adapter.stereotype.GraphQLServiceAdapter

@GraphQLServiceAdapter(prefix = "users")
class UserGraphAdapter(users: UserSvc) : UserGraph(users)
