/*
 * Marker for id types, which must be Serializable.
 */
package org.evvabex.core.domain.entities

import java.io.Serializable

interface EntityId : Serializable
