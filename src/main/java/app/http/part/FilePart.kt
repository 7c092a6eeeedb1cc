/*
 * A part backed by a file; its length is read from disk on each access, and its text is always
 * null.
 */
package app.http.part

import java.io.File

class FilePart(name: String, val body: File) : Part(name) {
   override val fileName = body.name
   override val length get() = body.length()
   override val file get() = body
   override val text get() = null
   override val isFile = true
   override val isString = false
}
