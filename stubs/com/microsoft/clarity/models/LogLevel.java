// Stand-in for com.microsoft.clarity:clarity (not served by the registry): its log levels.
package com.microsoft.clarity.models;

public enum LogLevel {
    Verbose
}
