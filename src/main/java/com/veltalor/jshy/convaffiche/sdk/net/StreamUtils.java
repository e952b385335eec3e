/*
 * Reads a whole input stream into a UTF-8 string and closes the stream even when reading fails.
 */
package com.veltalor.jshy.convaffiche.sdk.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    /** Reads the stream to its end as UTF-8 and closes it. */
    public static String readString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Reads in 4096-byte chunks until read returns -1, and writes only the len bytes
            // actually read each time.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once at the end keeps a multi-byte character that spans two chunks whole.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
