/*
 * Declares a public class in the network controller package with no members.
 */
package com.cydaren.app.networkcontroller;

public class ClientFactory {

}
