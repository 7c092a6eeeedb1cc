/*
 * Base of a named request part; subclasses say whether they carry a file or a string body.
 */
package app.http.part

import java.io.File

abstract class Part(
   val name: String,
) {
   abstract val length: Long
   abstract val fileName: String?
   abstract val file: File?
   abstract val text: String?
   abstract val isFile: Boolean
   abstract val isString: Boolean
}
