/*
 * Contract for any work that can be told to stop.
 */
package com.cyroza.engine.scan.dispatch;

public interface Cancellable {

	void cancel();
}
