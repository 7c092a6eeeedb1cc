package app.http.result

/**
 * Fixes the header name, so callers supply only the value.
 */
class ContentTypeHeader(value:String):Header2("Content-Type",value)
