// Stand-in for com.microsoft.clarity:clarity (not served by the registry): the settings Clarity.initialize takes (named arguments, so Kotlin).
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

class ClarityConfig(projectId: String, logLevel: LogLevel)
