/*
 * A Header whose name is fixed to Content-Type, with the given value.
 */
package app.http.result

class ContentTypeHeader(value:String):Header("Content-Type",value)
