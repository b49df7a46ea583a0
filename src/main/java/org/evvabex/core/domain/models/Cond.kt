/*
 * A JPQL where fragment on alias e with one :value parameter; eqi compares without regard to case.
 */
package org.evvabex.core.domain.models

class Cond(val where: String, val value: Any) {

  companion object {
    fun eqi(field: String, value: String) = Cond("lower(e.$field) = lower(:value)", value)
  }

}
