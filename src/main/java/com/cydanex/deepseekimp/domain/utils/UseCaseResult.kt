/*
 * Result of a use case: either its data or an error message.
 */
package com.cydanex.deepseekimp.domain.utils

sealed class UseCaseResult<out T> {
    data class Success<T>(val data: T) : UseCaseResult<T>()
    data class Error(val message: String) : UseCaseResult<Nothing>()
}
