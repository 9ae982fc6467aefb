/*
 * Inherits all behaviour; as a distinct activity class, it needs its own manifest entry.
 */
package com.evroren.framework.base

class BackWithFragmentActivity : BackFragmentActivity()
