/*
 * Deletes a file by its path. The exists check makes a missing file a no-op, and a null path
 * throws from the File constructor.
 */
package sdk.main;

import android.content.Context;

import java.io.File;

public final class StatsFileCleaner {
    private StatsFileCleaner() {
    }

    /**
     * Deletes the file at path when there is one.
     */
    public static void deleteFile(Context context, String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
