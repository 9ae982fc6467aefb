package com.evroren.prompter.utils;

/**
 * Empty final class in utils, holding no state or behaviour.
 */
public final class PlaceholderUtilsC {
}
