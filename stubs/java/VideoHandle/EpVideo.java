/** Small replacement of EpMedia (package VideoHandle, not served by any registry) for this project: only the members the app calls. */
package VideoHandle;

/** The input video of an edit. */
public class EpVideo {

    final String videoPath;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }
}
