/** Small replacement of Matisse (com.zhihu.matisse, not served by any registry) for this project: only the members the app calls. */
package com.zhihu.matisse.engine;

/** Loader of the picker's thumbnails (the system picker draws its own here). */
public interface ImageEngine {
}
