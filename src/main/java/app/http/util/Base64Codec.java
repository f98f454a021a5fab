/*
 * Decodes Base64 text into bytes through one of two 256-entry lookup tables, chosen by urlSafe. A
 * first pass works out the output size from the length, the trailing '=' signs and, in lenient
 * mode, the count of invalid characters. A second pass packs each 6-bit value into a 24-bit word
 * and writes three bytes per full group. It then checks the padding and any characters after it.
 * In strict mode any invalid character throws IllegalArgumentException, while lenient mode skips
 * it.
 */
package app.http.util;

import app.promo.XorStrings;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Base64 解码：支持标准与 URL 安全字母表，宽松模式下跳过非法字符
 */
public class Base64Codec {
    /**
     * Index is a byte value from 0 to 255; the entry is its 6-bit value, -1 when the byte is
     * outside the alphabet, or EQUALS_SIGN_ENC for '='.
     */
    public static final int[] standardDecodeTable = new int[256];
    /**
     * 61 is the ASCII code of '='.
     */
    private static final int EQUALS_SIGN = 61;
    /**
     * Kept apart from -1 so decode can tell padding from an invalid character.
     */
    private static final int EQUALS_SIGN_ENC = -2;
    public static final int[] urlSafeDecodeTable;
    public static final Base64Codec STANDARD = new Base64Codec(false, false);
    public final boolean urlSafe;
    public final boolean lenient;

    static {
        // Filling with -1 first makes every byte not written below decode as invalid.
        Arrays.fill(standardDecodeTable, -1);
        int i;

        for (i = 0; i < Base64Alphabet.STANDARD_CHARS.length; ++i) {
            standardDecodeTable[Base64Alphabet.STANDARD_CHARS[i]] = i;
        }

        standardDecodeTable[EQUALS_SIGN] = EQUALS_SIGN_ENC;
        urlSafeDecodeTable = new int[256];
        Arrays.fill(urlSafeDecodeTable, -1);

        for (i = 0; i < Base64Alphabet.URL_SAFE_CHARS.length; ++i) {
            urlSafeDecodeTable[Base64Alphabet.URL_SAFE_CHARS[i]] = i;
        }

        urlSafeDecodeTable[EQUALS_SIGN] = EQUALS_SIGN_ENC;

        new Base64Codec(true, false);
        new Base64Codec(false, true);
    }

    /**
     * urlSafe picks the lookup table; lenient makes invalid characters skipped instead of
     * rejected.
     */
    public Base64Codec(boolean urlSafe, boolean lenient) {
        this.urlSafe = urlSafe;
        this.lenient = lenient;
    }

    public byte[] decode(String string) {
        byte[] in = string.getBytes(StandardCharsets.ISO_8859_1);
        int length = in.length;
        int[] decodeTable = urlSafe ? urlSafeDecodeTable : standardDecodeTable;

        // 估算输出长度
        int realLen = length;
        int len;
        if (realLen != 0) {
            // pad is the number of bytes to take off the full-group estimate; 2 covers input
            // ending in "==".
            int pad = 2;
            if (realLen >= 2) {
                if (lenient) {
                    int invalid = 0;
                    int next;
                    for (int index = 0; index < length; index = next) {
                        next = index + 1;
                        int inVal = in[index] & 0xff;
                        if (inVal == EQUALS_SIGN) {
                            // length - next + 1 equals length - index, so the '=' and everything
                            // after it are dropped; for length 8 with '=' at index 6, realLen
                            // becomes 6.
                            realLen -= length - next + 1;
                            break;
                        }

                        if (decodeTable[inVal] == -1) {
                            ++invalid;
                        }
                    }

                    realLen -= invalid;
                    pad = 0;
                } else if (in[length - 1] == EQUALS_SIGN) {
                    // A single trailing '=' means one byte fewer; "==" keeps pad at 2.
                    if (in[length - 2] != EQUALS_SIGN) {
                        pad = 1;
                    }
                } else {
                    pad = 0;
                }

                if (pad == 0) {
                    // For unpadded counts, 2 leftover characters give one byte (pad 2) and 3 give
                    // two bytes (pad 1); realLen 6 gives rest 2, pad 2, len (9/4)*3-2 = 4.
                    int rest = realLen & 3;
                    if (rest != 0) {
                        pad = 4 - rest;
                    }
                }

                len = (realLen + 3) / 4 * 3 - pad;
            } else {
                // One character cannot hold a byte, so strict mode throws; lenient mode returns an
                // empty array while byte 0 is absent from the table.
                if (!lenient || decodeTable[0] != -1) {
                    throw new IllegalArgumentException(XorStrings.decrypt(""));
                }
                len = 0;
            }
        } else {
            len = 0;
        }

        byte[] datas = new byte[len];
        int i = 0;
        // shift is where the next 6-bit value goes: 18, 12, 6, then 0; going below zero means four
        // characters, 24 bits, are complete.
        int shift = 18;
        int bits = 0;
        int line = 0;
        int next;

        for (; i < length; i = next) {
            next = i + 1;
            int bVal = decodeTable[in[i] & 0xff];
            if (bVal < 0) {
                if (bVal == EQUALS_SIGN_ENC) {
                    // 填充符只能出现在 2 或 3 个有效字符之后
                    padding:
                    {
                        // shift 6 means only two characters were read, so a second '=' must
                        // follow, and i moves past it.
                        if (shift == 6) {
                            if (next == length) {
                                break padding;
                            }
                            i = next + 1;
                            if (in[next] != EQUALS_SIGN) {
                                break padding;
                            }
                        } else {
                            i = next;
                        }

                        // A break leaves the main loop with i just past the padding, ready for the
                        // trailing check.
                        if (shift != 18) {
                            break;
                        }
                    }
                    // Reached when '=' opens a group, or when two characters are followed by a
                    // lone '=' or by '=' plus some other character.
                    throw new IllegalArgumentException(XorStrings.decrypt(""));
                }

                if (!lenient) {
                    // in[next - 1] is the current byte, shown as signed hex.
                    throw new IllegalArgumentException(XorStrings.decrypt("") + Integer.toString(in[next - 1], 16));
                }
            } else {
                // For "QUJD", 'Q' has value 16 and goes to bits 18..23, giving 0x400000 after the
                // first step.
                bits = bVal << shift | bits;
                shift -= 6;

                if (shift < 0) {
                    datas[line++] = (byte) (bits >> 16);
                    datas[line++] = (byte) (bits >> 8);
                    datas[line++] = (byte) bits;
                    bits = 0;
                    shift = 18;
                }
            }
        }

        // Leftover bits: shift 6 means 12 bits, one byte; shift 0 means 18 bits, two bytes; shift
        // 12 means 6 bits, which is not a whole byte.
        if (shift == 6) {
            datas[line++] = (byte) (bits >> 16);
        } else if (shift == 0) {
            datas[line++] = (byte) (bits >> 16);
            datas[line++] = (byte) (bits >> 8);
        } else if (shift == 12) {
            throw new IllegalArgumentException(XorStrings.decrypt(""));
        }

        // 填充之后只允许出现（宽松模式下的）非法字符
        while (i < length) {
            int position;
            if (lenient) {
                position = i + 1;
                if (decodeTable[in[i] & 0xff] < 0) {
                    i = position;
                    continue;
                }
            } else {
                position = i;
            }

            throw new IllegalArgumentException("" + position);
        }

        // Trims the array when fewer bytes were written than the estimate.
        return line != datas.length ? Arrays.copyOf(datas, line) : datas;
    }

}
