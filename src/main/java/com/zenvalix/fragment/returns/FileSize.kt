/*
 * Converts a file's byte length to megabytes: 1,048,576 bytes give 1.0.
 */
package com.zenvalix.fragment.returns

import java.io.File

fun File.getSizeInMb(): Double = length() / (1024.0 * 1024.0)
