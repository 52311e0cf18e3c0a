/*
 * Single-method callback: execute takes no arguments and returns nothing.
 */
package com.cyroza.engine.core;

public interface Task2 {
    void execute();
}
