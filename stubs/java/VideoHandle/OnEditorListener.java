/** Small replacement of EpMedia (package VideoHandle, not served by any registry) for this project: only the members the app calls. */
package VideoHandle;

public interface OnEditorListener {

    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
