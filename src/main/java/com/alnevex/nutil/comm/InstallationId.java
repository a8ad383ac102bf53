/*
 * Gives the installation a random ID kept in a file named INSTALLATION under internal files
 * storage. The first call writes a UUID if the file is missing, reads it back and caches it, so
 * later calls skip file access.
 */
package com.alnevex.nutil.comm;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * 作用：获取设备ID   一个应用卸载前保持唯一
 */
public class InstallationId {

        private static String cachedId=null;

        /**
         * Synchronized so concurrent first calls cannot both write the file.
         */
        public synchronized static String getInstallationId(Context context) {
            if (cachedId == null) {
                File installation = new File(context.getFilesDir(),
                        "INSTALLATION");
                try {
                    if (!installation.exists())
                        writeIdFile(installation);
                    cachedId = readIdFile(installation);
                } catch (Exception e) {
                    // I/O failures surface as an unchecked RuntimeException, and cachedId stays
                    // null so the next call retries.
                    throw new RuntimeException(e);
                }
            }
            return cachedId;
        }

        private static String readIdFile(File fileId) throws IOException {
            RandomAccessFile f = new RandomAccessFile(fileId, "r");
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            f.close();
            return new String(bytes);
        }

        private static void writeIdFile(File fileId) throws IOException {
            FileOutputStream out = new FileOutputStream(fileId);
            String id = UUID.randomUUID().toString();
            try {
                out.write(id.getBytes());
                out.close();
            } catch (IOException e) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
                // Removing a partly written file makes the next call create a new ID instead of
                // reading a truncated one.
                fileId.delete();
                throw e;
            }
        }
}
