/*
 * Wraps an availability bit mask: isSupported tests one of the single bits 1 to 16, treats 0 as
 * "no bit set", and returns false for any other argument, such as 3.
 */
package com.cyroza.engine.scan.config.option;

/**
 * 云扫描可用性标志位
 */
public final class CloudAvailability {

	private final int flags;

	public CloudAvailability(int flags) {
		this.flags = flags;
	}


	/**
	 * 判断给定类型对应的标志位是否开启，类型为 0 时要求没有任何标志位
	 * @param flag   类型
	 * @return true表示开启
	 */
	public final boolean isSupported(int flag) {
		switch (flag) {
			case 0:
				return flags == 0;
			case 1:
				return (flags & 1) != 0;
			case 2:
				return (flags & 2) != 0;
			case 4:
				return (flags & 4) != 0;
			case 8:
				return (flags & 8) != 0;
			case 16:
				return (flags & 0x10) != 0;
		}
		return false;
	}

}
