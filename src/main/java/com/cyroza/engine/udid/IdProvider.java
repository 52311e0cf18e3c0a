/*
 * Contract for any object that supplies a single identifier string.
 */
package com.cyroza.engine.udid;

public interface IdProvider {
    String getId();
}
