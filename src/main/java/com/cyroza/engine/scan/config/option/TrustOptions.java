/*
 * Decides trust per type from a bit mask whose bits map to types out of order: type 2 to 0x08, 3
 * to 0x02, 4 to 0x01 and 5 to 0x04.
 */
package com.cyroza.engine.scan.config.option;

/**
 * 何种类型是信任的
 */
public final class TrustOptions {

    private static final int BIT1 = 0x01;
    private static final int BIT2 = 0x02;
    private static final int BIT3 = 0x04;
    private static final int BIT4 = 0x08;

    /**
     * 根据传入的类型，返回是否在信任范围内
     * @param type 类型
     * @return true表示信任
     */
    public final boolean isTrustedType(int type) {
        // Any other type is untrusted; for example, flags 0x09 trusts types 2 and 4 only.
        switch (type) {
            case 2:
                return (flags & BIT4) != 0;
            case 3:
                return (flags & BIT2) != 0;
            case 4:
                return (flags & BIT1) != 0;
            case 5:
                return (flags & BIT3) != 0;
        }
        return false;
    }

    private final int flags;

    public TrustOptions(int flags) {
        this.flags = flags;
    }

}
