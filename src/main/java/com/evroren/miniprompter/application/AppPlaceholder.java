/*
 * Declares an empty final class with no fields or methods.
 */
package com.evroren.miniprompter.application;

public final class AppPlaceholder {
}
