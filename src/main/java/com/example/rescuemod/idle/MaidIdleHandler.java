/*
 * Declares MaidIdleHandler, a class with no members.
 */
package com.example.rescuemod.idle;

public class MaidIdleHandler {
}
