/*
 * Throwable for an unsupported view type, with the number in its message.
 */
package com.zenvalix.utils

class ViewTypeNotFound(viewType: Int) : Throwable("View type ($viewType) not found")
