// Stands in for the missing size helper of the photo upload: the file's size in megabytes.
package com.zenvalix.fragment.returns

import java.io.File

fun File.getSizeInMb(): Double = length() / (1024.0 * 1024.0)
