/*
 * Reads total system memory once, when the class loads, and exposes it as MEM_TOTAL_KB. The static
 * block reads up to 1024 bytes of /proc/meminfo, finds the first MemTotal label and parses the
 * digits that follow it on that line. A read error or a missing label leaves the value at 0.
 * intToLittleEndianBytes is a separate helper that splits an int into four bytes, lowest byte
 * first.
 */
package system.meminfo;

import java.io.FileInputStream;
import java.io.IOException;

public abstract class MemInfo {
    public static final int MEM_TOTAL_KB;

    public static byte[] intToLittleEndianBytes(int value) {
        byte[] bytes = new byte[4];
        int shift = 0;
        for (int index = 0; index < 4; index++) {
            // For 0x12345678 the bytes are 0x78, 0x56, 0x34 and 0x12, as shift goes through 0, 8,
            // 16 and 24.
            bytes[index] = (byte) ((value >> shift) & 255);
            shift += 8;
        }
        return bytes;
    }

    static {
        int memTotalKb = 0;
        byte[] buffer = new byte[1024];
        try {
            FileInputStream fileInputStream = new FileInputStream("/proc/meminfo");
            int read = fileInputStream.read(buffer);
            fileInputStream.close();
            search:
            for (int i = 0; i < read; i++) {
                if (i + 8 < 1024) {
                    int matched = 0;
                    while (true) {
                        if (matched >= 8) {
                            // Look for the first number after the "MemTotal" label on the same line
                            i += 7;
                            for (; i < 1024; i++) {
                                byte current = buffer[i];
                                // A newline ends the search, which leaves the value at 0 if the
                                // line had no digits.
                                if (current == 10) {
                                    break;
                                }
                                if (current >= 48 && current <= 57) {
                                    int end;
                                    for (end = i + 1; end < 1024; end++) {
                                        byte next = buffer[end];
                                        if (next < 48 || next > 57) {
                                            break;
                                        }
                                    }
                                    // For a line "MemTotal:  3931256 kB", i stops at the 3 and end
                                    // stops at the space after the 6, so 3931256 is parsed.
                                    memTotalKb = Integer.parseInt(new String(buffer, 0, i, end - i));
                                    break;
                                }
                            }
                            break search;
                        }
                        if (buffer[i + matched] != "MemTotal".charAt(matched)) {
                            break;
                        }
                        matched++;
                    }
                }
            }
        } catch (IOException ignored) {
        }
        MEM_TOTAL_KB = memTotalKb;
    }
}
