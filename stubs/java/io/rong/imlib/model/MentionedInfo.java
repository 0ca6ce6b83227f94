/**
 * Small replacement of RongCloud IMLib for this project (the IM SDK can't be had): only the members the app calls.
 */
package io.rong.imlib.model;

import java.util.List;

public class MentionedInfo {
    private final MentionedType type;
    private final List<String> userIdList;
    private final String mentionedContent;

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.userIdList = userIdList;
        this.mentionedContent = mentionedContent;
    }

    public enum MentionedType {
        ALL, PART
    }
}
