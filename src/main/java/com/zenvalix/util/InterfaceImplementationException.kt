/*
 * Runtime exception for an object that lacks a required interface; both constructors put the
 * interface's simple name in the message.
 */
package com.zenvalix.util

import kotlin.reflect.KClass

class InterfaceImplementationException : RuntimeException {
    constructor(source: Any, wantedInterface: KClass<*>) : super("javaClass need to implement ${wantedInterface.simpleName}")

    constructor(source: Any?, wantedInterface: Class<*>) : super("javaClass need to implement ${wantedInterface.simpleName}") {
        source!!
    }

}
