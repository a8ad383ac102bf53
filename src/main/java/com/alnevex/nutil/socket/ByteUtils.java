/*
 * Static helpers that read an exact number of bytes from a stream and convert between a long and a
 * big-endian byte range.
 */
package com.alnevex.nutil.socket;

import java.io.IOException;
import java.io.InputStream;

public class ByteUtils
{
	public static int readFully(InputStream in, byte[] buf, int off, int len) throws IOException {
        int cur;
        int total;
        // A single read may return fewer bytes than asked for, so the loop continues until len
        // bytes arrive. Hitting end of stream first throws.
        for (total = 0; total < len; total += cur) {
            cur = in.read(buf, off + total, len - total);
            if (cur < 0) {
                throw new IOException("End of stream");
            }
        }
        return total;
    }

    public static long readLong(byte[] buf, int pos, int length)
    {
        long v = 0;
        // length is an end index, not a count. For example, bytes {1, 2} from 0 to 2 give (1 << 8)
        // | 2 = 258.
        for (int i = pos; i < length; i++) v = (v << 8) | (buf[i] & 0xff);
        return v;
    }

    public static void writeLong(byte[] buf, long v, int pos, int length)
    {
        // Fills from index length - 1 down to pos, lowest byte last, so 258 written into 0..2
        // gives {1, 2}.
        for (int i = length - 1; i >= pos; i--)
        {
            buf[i] = (byte)(0xff & (v % 256));
            v = v >> 8;
        }
    }
}
