/** Small replacement of indexlib (com.mcxtzhang.indexlib, not served by any registry) for this project: only the members the app calls. */
package com.mcxtzhang.indexlib.suspension;

import android.support.v7.widget.RecyclerView;

/** The library's section-header decoration; the app only names the type (its own decorations draw). */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
}
