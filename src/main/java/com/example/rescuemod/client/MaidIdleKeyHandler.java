/*
 * Declares MaidIdleKeyHandler, a class with no members.
 */
package com.example.rescuemod.client;

public class MaidIdleKeyHandler {
}
