/*
 * Collects database changes through a nested builder: an evolution holds versioned changes, each
 * change turns table definitions into SQL statements, and each column builds up its SQL text
 * through chained calls. Nothing runs here; the statements are only stored as strings for the
 * startup runner to execute.
 */
package org.evvabex.core.domain.evolutions

class Evolution(val name: String) {

    val changes = mutableListOf<Change>()

    fun add(version: Long, author: String, block: Change.() -> Unit) {
        changes += Change(version, author).apply(block)
    }

    companion object {
        fun create(name: String, block: Evolution.() -> Unit) = Evolution(name).apply(block)
    }

    class Change(val version: Long, val author: String) {

        val statements = mutableListOf<String>()

        fun createTable(name: String, block: Table.() -> Unit) {
            val table = Table().apply(block)
            // Example: createTable("t") { id(); col("name").varchar().indx() } gives "CREATE TABLE
            // t (id VARCHAR(255) PRIMARY KEY NOT NULL, name VARCHAR(255) NOT NULL)" and then
            // "CREATE INDEX t_name ON t (name)".
            statements += "CREATE TABLE $name (${table.columns.joinToString()})"
            table.columns.filter { it.index }.forEach { statements += "CREATE INDEX ${name}_${it.name} ON $name (${it.name})" }
        }
    }

    class Table {

        val columns = mutableListOf<Column>()

        fun col(name: String, nullable: Boolean = false) = Column(name, nullable).also { columns += it }

        fun id() = col("id").varchar().type(" PRIMARY KEY")

        fun version() = col("version").type(" BIGINT")

        fun createdAt() = col("created_at").type(" TIMESTAMP")
    }

    class Column(val name: String, private val nullable: Boolean) {

        private var sql = name
        var index = false

        /**
         * Appends raw text, so each fragment must begin with its own space, and the order of calls
         * is the order in the SQL.
         */
        fun type(sql: String) = apply { this.sql += sql }

        fun varchar() = type(" VARCHAR(255)")

        fun bool() = type(" BOOLEAN")

        fun unique() = type(" UNIQUE")

        fun indx() = apply { index = true }

        override fun toString() = if (nullable) sql else "$sql NOT NULL"
    }

}
