package app.http.result

/**
 * The shortened name ContentTypeHeader extends; the same class as [Header].
 */
typealias Header2 = Header
