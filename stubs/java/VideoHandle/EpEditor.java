/** Small replacement of EpMedia (package VideoHandle, not served by any registry) for this project: only the members the app calls. */
package VideoHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Video editing (an ffmpeg renderer in the library). Plain stand-in: the output is a copy of the
 * input, made on the calling thread, and the listener hears of it at once.
 */
public final class EpEditor {

    private EpEditor() {
    }

    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        try {
            File out = new File(option.outPath);
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            try (InputStream in = new FileInputStream(video.videoPath); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                }
            }
        } catch (IOException | RuntimeException e) {
            listener.onFailure();
            return;
        }
        listener.onProgress(1f);
        listener.onSuccess();
    }

    /** Where the result goes and how it would be encoded. */
    public static class OutputOption {

        final String outPath;
        public int frameRate;
        public int bitRate;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }
}
