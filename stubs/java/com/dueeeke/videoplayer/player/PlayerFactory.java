/** Small replacement of DKVideoPlayer 3.x (com.dueeeke, not served by any registry) for this project: only the members the app calls. */
package com.dueeeke.videoplayer.player;

/** Makes the decoder a VideoView plays with. */
public abstract class PlayerFactory {
}
