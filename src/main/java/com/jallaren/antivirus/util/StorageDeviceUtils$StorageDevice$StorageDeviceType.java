/*
 * Three kinds of storage device: system, internal and external.
 */
package com.jallaren.antivirus.util;

public enum StorageDeviceUtils$StorageDevice$StorageDeviceType {

    SYSTEM,

    INTERNAL,

    EXTERNAL
}
