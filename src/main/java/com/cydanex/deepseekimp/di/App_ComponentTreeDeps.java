/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.cydanex.deepseekimp.di;

public final class App_ComponentTreeDeps {

}
