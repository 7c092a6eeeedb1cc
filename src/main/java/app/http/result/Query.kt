/*
 * A name-value query parameter; the extra constructors turn Int, Long or Float values into text
 * with toString, so 1.5f becomes "1.5".
 */
package app.http.result

data class Query(
   val name: String,
   val value: String,
) {
   constructor(name: String, value: Int) : this(name, value.toString())

   constructor(name: String, value: Long) : this(name, value.toString())

   constructor(name: String, value: Float) : this(name, value.toString())
}
