package com.library.ad.data.net.response;

import java.io.Serializable;

/**
 * Base of the ad server's replies.
 */
public class BaseResponse implements Serializable {
}
