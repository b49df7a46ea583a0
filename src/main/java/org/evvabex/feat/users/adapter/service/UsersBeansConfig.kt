/*
 * Supplies a default PasswordEncoder, backed by PasswordEncoderAdapter, for beans that need one,
 * such as UserSvcImpl.
 */
package org.evvabex.feat.users.adapter.service

import org.evvabex.core.service.adapter.security.PasswordEncoderAdapter
import org.evvabex.core.service.security.PasswordEncoder
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean
import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.Configuration

@Configuration
class UsersBeansConfig {

    /**
     * Created only when the context holds no other PasswordEncoder bean, so another definition
     * takes its place.
     */
    @Bean
    @ConditionalOnMissingBean(PasswordEncoder::class)
    fun createPasswordEncoderAdapter(): PasswordEncoder = PasswordEncoderAdapter()

}
