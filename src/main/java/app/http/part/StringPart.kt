/*
 * A part carrying a string; its length counts UTF-16 characters, not encoded bytes, and its
 * fileName stays null.
 */
package app.http.part

class StringPart(name: String, val body: String) : Part(name) {
   override val length get() = body.length.toLong()
   override val fileName get() = null
   override val file get() = null
   override val text get() = body
   override val isFile = false
   override val isString = true
}
