/*
 * Contract for sending a list of scan tasks and getting back their results.
 */
package com.cyroza.engine.d.a.cloud;

import java.util.List;

public interface CloudScanApi {
   List scanBatch(List tasks);
}
