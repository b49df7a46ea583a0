/*
 * Runs the whole example application behind a mock MVC layer and checks the users feature end to
 * end. It covers first-user creation at startup, evolutions that can be re-run, JWT login and the
 * GraphQL user operations. The tests share one context and database, so users created by one test
 * remain for the others.
 */
package org.evvabex.feat.users

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import org.evvabex.core.domain.evolutions.Evolutions
import org.evvabex.core.service.security.PasswordEncoder
import org.evvabex.example.ExampleApplication
import org.evvabex.feat.users.domain.repositories.UserRepo
import org.evvabex.feat.users.service.UserSvc
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.http.MediaType
import org.springframework.jdbc.core.JdbcTemplate
import org.springframework.test.web.servlet.MockMvc
import org.springframework.test.web.servlet.post

@SpringBootTest(classes = [ExampleApplication::class])
@AutoConfigureMockMvc
class UsersFeatureTest {

    @Autowired lateinit var mvc: MockMvc
    @Autowired lateinit var users: UserSvc
    @Autowired lateinit var repo: UserRepo
    @Autowired lateinit var encoder: PasswordEncoder
    @Autowired lateinit var evolutions: Evolutions
    @Autowired lateinit var jdbc: JdbcTemplate

    /**
     * Builds the JSON body without escaping, so credentials must not contain quotes.
     */
    private fun login(username: String, password: String) = mvc.post("/api/1/auth") {
        contentType = MediaType.APPLICATION_JSON
        content = """{"username":"$username","password":"$password"}"""
    }

    private fun graphql(query: String) = mvc.post("/graphql") {
        contentType = MediaType.APPLICATION_JSON
        // Wraps the query in a JSON string by escaping only double quotes, e.g. {a: "b"} becomes
        // {"query":"{a: \"b\"}"}.
        content = """{"query":${"\"" + query.replace("\"", "\\\"") + "\""}}"""
    }.asyncDispatch().andExpect { status { isOk() } }.andReturn().response.contentAsString

    @Test
    fun `the first user is created at start and only once`() {
        val admin = repo.getByUsername("admin")!!
        // Expects the startup user "admin" to be an admin whose stored hash matches the password
        // "admin".
        assertTrue(admin.admin!! && encoder.matches("admin", admin.password!!))
        val count = repo.count()
        // A second call with other values must not add any user, as the row count before and after
        // shows.
        users.createFirstUser("other", "secret", "Other")
        assertEquals(count, repo.count())
    }

    @Test
    fun `evolutions applied again leave each change applied once`() {
        // Running the runner again must skip each recorded change, leaving exactly one row for the
        // rf_users evolution.
        evolutions.afterPropertiesSet()
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM evolutions WHERE name = 'rf_users'", Int::class.java))
    }

    @Test
    fun `login answers a signed token for the user whatever the case of the username`() {
        val body = login("ADMIN", "admin").andExpect { status { isOk() } }.andReturn().response.contentAsString
        // Cuts the token out of the single-field JSON body and verifies its signature with the
        // configured key; its subject must be the admin's id value.
        val token = JWT.require(Algorithm.HMAC256("change-this-secret")).build().verify(body.substringAfter(":\"").substringBefore("\""))
        assertEquals(repo.getByUsername("admin")!!.id!!.value, token.subject)
    }

    @Test
    fun `login refuses bad credentials and blank fields`() {
        // A wrong password and an unknown user must give the same code, so the answer does not
        // reveal which part failed.
        for ((username, password) in listOf("admin" to "wrong", "nobody" to "admin")) {
            login(username, password).andExpect { status { isBadRequest() }; content { string("""{"code":"INVALID_CREDENTIALS"}""") } }
        }
        login("", "admin").andExpect { status { isBadRequest() } }
    }

    @Test
    fun `graphql users service creates, gets and updates a user keeping its password`() {
        // Creates a user through the prefixed mutation and cuts the new id out of the raw JSON;
        // the id must carry the usr_ prefix.
        val id = graphql("""mutation { usersSave(user: {username: "bob", password: "pw", name: "Bob"}) { id { value } } }""")
            .substringAfter("\"value\":\"").substringBefore("\"")
        assertTrue(id.startsWith("usr_"))
        // Saving again with the same id and an empty password changes the name; the later login
        // with "pw" shows the stored password was kept.
        graphql("""mutation { usersSave(user: {id: "$id", username: "bob", password: "", name: "Bobby"}) { id { value } } }""")
        assertEquals("""{"data":{"usersGet":{"username":"bob","name":"Bobby"}}}""", graphql("""{ usersGet(id: "$id") { username name } }"""))
        // An unknown id gives null data, not an error.
        assertEquals("""{"data":{"usersGet":null}}""", graphql("""{ usersGet(id: "usr_none") { name } }"""))
        login("bob", "pw").andExpect { status { isOk() } }
    }

}
