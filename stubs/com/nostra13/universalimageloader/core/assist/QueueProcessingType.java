// Stand-in for Universal Image Loader's task queue order.
package com.nostra13.universalimageloader.core.assist;

public enum QueueProcessingType {
    FIFO,
    LIFO
}
