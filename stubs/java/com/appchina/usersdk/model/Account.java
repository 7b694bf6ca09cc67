/*
 * Stand-in for the app-store account SDK (com.appchina.usersdk.model): the logged-in account.
 * The game reads none of its fields.
 */
package com.appchina.usersdk.model;

public class Account {
}
