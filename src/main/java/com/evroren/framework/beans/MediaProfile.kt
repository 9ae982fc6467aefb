/*
 * An empty class with no fields; under equals, every instance differs from every other.
 */
package com.evroren.framework.beans

class MediaProfile
