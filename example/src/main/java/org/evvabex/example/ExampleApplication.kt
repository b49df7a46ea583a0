/*
 * Boots a Spring application that brings in the core and users-feature configurations and, once
 * the context is up, asks the user service to create a first user from three configuration
 * properties.
 */
package org.evvabex.example

import ext.spring.CoreSpring
import ext.spring.UsersFeatureSpring
import org.evvabex.feat.users.service.UserSvc
import org.springframework.beans.factory.annotation.Value
import org.springframework.boot.ApplicationRunner
import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication
import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.Import

@SpringBootApplication
@Import(CoreSpring::class, UsersFeatureSpring::class)
class ExampleApplication {

    /**
     * Runs after the context starts; each placeholder has no default, so a missing users.first
     * property stops startup.
     */
    @Bean
    fun createFirstUser(
        users: UserSvc,
        @Value("\${users.first.username}") username: String,
        @Value("\${users.first.password}") password: String,
        @Value("\${users.first.name}") name: String
    ) = ApplicationRunner { users.createFirstUser(username, password, name) }

}

fun main(args: Array<String>) {
    runApplication<ExampleApplication>(*args)
}
