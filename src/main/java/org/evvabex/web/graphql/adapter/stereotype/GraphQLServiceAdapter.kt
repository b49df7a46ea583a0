/*
 * Meta-annotation that makes a class both a Spring component and a GraphQL API, with a prefix that
 * goes in front of its operation names.
 */
package org.evvabex.web.graphql.adapter.stereotype

import io.leangen.graphql.spqr.spring.annotations.GraphQLApi
import org.springframework.stereotype.Component

@Component
@GraphQLApi
annotation class GraphQLServiceAdapter(val prefix: String)
