/*
 * Empty final class with no members, state or behaviour.
 */
package com.evroren.prompter.service;

public final class PlaceholderServiceV0 {
}
