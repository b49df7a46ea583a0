/*
 * Configures the GraphQL schema generator so that operations of classes carrying the
 * service-adapter annotation get that annotation's prefix in their names. Operations are exposed
 * only from org.evvabex packages and only when no static member backs them. The component scan
 * also registers the core and web packages.
 */
package ext.spring

import io.leangen.geantyref.GenericTypeReflector
import io.leangen.graphql.ExtensionProvider
import io.leangen.graphql.GeneratorConfiguration
import io.leangen.graphql.metadata.strategy.DefaultInclusionStrategy
import io.leangen.graphql.metadata.strategy.query.AnnotatedResolverBuilder
import io.leangen.graphql.metadata.strategy.query.DefaultOperationInfoGenerator
import io.leangen.graphql.metadata.strategy.query.OperationInfoGeneratorParams
import io.leangen.graphql.metadata.strategy.query.ResolverBuilder
import java.lang.reflect.AnnotatedElement
import java.lang.reflect.AnnotatedType
import java.lang.reflect.Member
import java.lang.reflect.Modifier
import org.evvabex.web.graphql.adapter.stereotype.GraphQLServiceAdapter
import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.ComponentScan
import org.springframework.context.annotation.Configuration
import org.springframework.core.annotation.AnnotatedElementUtils

/**
 * Evvabex framework:
 * - DB evolutions, JWT, functional errors
 * - GraphQL service adapters
 **/
@Configuration
@ComponentScan("org.evvabex.core", "org.evvabex.web")
class CoreSpring {

    /**
     * Ignores both arguments and returns a list holding only this builder, so the result does not
     * depend on the builders already configured.
     */
    @Bean
    fun graphQLServiceAdapterResolverBuilders() = ExtensionProvider<GeneratorConfiguration, ResolverBuilder> { _, _ ->
        listOf(AnnotatedResolverBuilder().withOperationInfoGenerator(object : DefaultOperationInfoGenerator() {
            // Example: a default name "get" on a class whose merged annotation has prefix "users"
            // becomes "usersGet"; without the annotation the default name is kept unchanged.
            override fun name(params: OperationInfoGeneratorParams): String {
                val name = super.name(params)
                // The declaring type may be generic, so it is erased to its raw class before the
                // lookup; a merged lookup also finds the annotation when it sits on another
                // annotation.
                val type = GenericTypeReflector.erase(params.declaringType.type)
                val adapter = AnnotatedElementUtils.findMergedAnnotation(type, GraphQLServiceAdapter::class.java)
                return if (adapter == null) name else adapter.prefix + name.replaceFirstChar { it.uppercase() }
            }
        }))
    }

    @Bean
    fun graphQLInclusionStrategy() = object : DefaultInclusionStrategy("org.evvabex") {
        // On top of the base package check, an operation is dropped when any of its elements is a
        // static field or method.
        override fun includeOperation(elements: List<AnnotatedElement>, declaringType: AnnotatedType) =
            super.includeOperation(elements, declaringType) && elements.none { it is Member && Modifier.isStatic(it.modifiers) }
    }

}
