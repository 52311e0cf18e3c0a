/*
 * Wraps the keyOpt bit mask; each isKeyBitN reports whether bit value 1 << (N - 1) is set, from
 * 0x01 for N = 1 up to 0x400 for N = 11.
 */
package com.cyroza.engine.scan.config.option;

/**
 * 云扫描 keyOpt 相关选项
 */
public final class KeyOptions {

    private static final int BIT1 = 0x01;
    private static final int BIT2 = 0x02;
    private static final int BIT3 = 0x04;
    private static final int BIT4 = 0x08;
    private static final int BIT5 = 0x10;
    private static final int BIT6 = 0x20;
    private static final int BIT7 = 0x40;
    private static final int BIT8 = 0x80;
    private static final int BIT9 = 0x100;
    private static final int BIT10 = 0x200;
    private static final int BIT11 = 0x400;

    /**
     * Comes from CloudScanConfig.getKeyOptions, which passes 0 when the setting is missing or
     * unparsable. Bits above 0x400 are not consulted, e.g. flags 0x205 makes only isKeyBit1,
     * isKeyBit3 and isKeyBit10 true.
     */
    private final int flags;

    public KeyOptions(int flags) {
        this.flags = flags;
    }

    public final boolean isKeyBit1() {
        return (flags & BIT1) != 0;
    }

    public final boolean isKeyBit2() {
        return (flags & BIT2) != 0;
    }

    public final boolean isKeyBit3() {
        return (flags & BIT3) != 0;
    }

    public final boolean isKeyBit4() {
        return (flags & BIT4) != 0;
    }

    public final boolean isKeyBit5() {
        return (flags & BIT5) != 0;
    }

    public final boolean isKeyBit6() {
        return (flags & BIT6) != 0;
    }

    public final boolean isKeyBit7() {
        return (flags & BIT7) != 0;
    }

    public final boolean isKeyBit8() {
        return (flags & BIT8) != 0;
    }

    public final boolean isKeyBit9() {
        return (flags & BIT9) != 0;
    }

    public final boolean isKeyBit10() {
        return (flags & BIT10) != 0;
    }

    public final boolean isKeyBit11() {
        return (flags & BIT11) != 0;
    }

}
