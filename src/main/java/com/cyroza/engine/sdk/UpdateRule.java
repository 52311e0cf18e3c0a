/*
 * Common base type for update rules; it adds nothing to UnpackStep.
 */
package com.cyroza.engine.sdk;

import com.cyroza.engine.config.unpack.UnpackStep;

public abstract class UpdateRule implements UnpackStep {

}
