/*
 * Declares an empty class with no members or command handling.
 */
package me.bellalin.Commands;

public class CommandKillall {
}
