/*
 * Declares PlayerInputHandler, a class with no members.
 */
package com.example.rescuemod.event;

public class PlayerInputHandler {
}
