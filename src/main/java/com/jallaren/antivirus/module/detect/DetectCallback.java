/*
 * Declares an interface with no methods, so implementing it adds no behavior.
 */
package com.jallaren.antivirus.module.detect;

public interface DetectCallback
{
}
