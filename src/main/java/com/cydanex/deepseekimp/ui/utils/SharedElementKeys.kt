/*
 * Declares two compile-time string constants with distinct values, so the two keys never collide.
 */
package com.cydanex.deepseekimp.ui.utils

const val SHARED_TITLE_KEY_ONE = "shared_title_one"
const val SHARED_TITLE_KEY_HISTORY = "shared_title_history"
