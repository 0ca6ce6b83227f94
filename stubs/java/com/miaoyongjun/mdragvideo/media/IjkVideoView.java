/** Small replacement of mdragvideo (com.miaoyongjun.mdragvideo, not served by any registry) for this project: only the members the app calls. */
package com.miaoyongjun.mdragvideo.media;

/** The library's player view; the app only names its rotation setting. */
public class IjkVideoView {

    public enum RotateDirection {
        DEFAULT, LEFT
    }
}
