/*
 * A value type: equals and hashCode compare file, url and suffix; suffix is nullable.
 */
package com.evroren.framework.beans

import java.io.File

data class FileWithUrl(val file: File, val url: String, val suffix: String?)
