/** Small replacement of Luban (top.zibin.luban, not served by any registry) for this project: only the members the app calls. */
package top.zibin.luban;

import java.io.File;

/** Called on the main thread, once per image. */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
