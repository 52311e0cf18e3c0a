/*
 * Implemented by UpdateBase; UpdateManager calls onFinished right after queuing a check or a
 * download.
 */
package com.cyroza.engine.update;

import com.cyroza.engine.cache2.HeaderBase;

public interface UpdateListener2 {
    void onFinished();

    void onResult(HeaderBase config);
}
