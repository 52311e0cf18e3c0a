// Stand-in for Glide EngineKey (engine.w_2): an opaque cache key.
package com.bumptech.glide.load.engine;

public class w_2 {
}
