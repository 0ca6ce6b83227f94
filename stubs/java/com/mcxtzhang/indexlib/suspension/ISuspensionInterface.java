/** Small replacement of indexlib (com.mcxtzhang.indexlib, not served by any registry) for this project: only the members the app calls. */
package com.mcxtzhang.indexlib.suspension;

/** An item of a list with section headers. */
public interface ISuspensionInterface {

    boolean isShowSuspension();

    /** The section the item belongs to, e.g. its index letter. */
    String getSuspensionTag();
}
