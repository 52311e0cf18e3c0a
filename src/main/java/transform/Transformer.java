/*
 * Declares one method mapping a c0_2 to a c0_2 using an OptionSet.
 */
package transform;

import com.bumptech.glide.load.engine.c0_2;

import app.options.OptionSet;

public interface Transformer {
  public c0_2 transform(c0_2 param, OptionSet parameters);
}
