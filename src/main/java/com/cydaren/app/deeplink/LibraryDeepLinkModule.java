/*
 * Empty class with no members and no behavior of its own.
 */
package com.cydaren.app.deeplink;

public class LibraryDeepLinkModule {
}
