/*
 * Wraps a lambda that takes a nullable value as a LiveData Observer whose equality and hash code
 * follow the wrapped function, so wrapping the same lambda twice gives equal observers.
 */
@file:JvmName("FragmentArgs")

package com.evroren.prompter.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private const val param1Key = "param1"
private const val param2Key = "param2"

private class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

  override fun onChanged(value: T) {
    function(value)
  }

  /**
   * Hands the wrapped lambda to FunctionAdapter-based equality checks, including the one in equals
   * below.
   */
  override fun getFunctionDelegate(): Function<*> = function

  // Two observers are equal when they wrap the same function
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
