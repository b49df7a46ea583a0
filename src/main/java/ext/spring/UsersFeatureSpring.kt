package ext.spring

import org.springframework.boot.autoconfigure.domain.EntityScan
import org.springframework.context.annotation.ComponentScan
import org.springframework.context.annotation.Configuration
import org.springframework.data.jpa.repository.config.EnableJpaRepositories

/**
 * Users Feature:
 * - User Entity
 * - User Repository
 **/
@Configuration
@EntityScan("org.evvabex.feat.users.domain.entities")
@EnableJpaRepositories("org.evvabex.feat.users.adapter.domain")
@ComponentScan("org.evvabex.feat.users.adapter")
class UsersFeatureSpring
