/** Small replacement of DKVideoPlayer 3.x (com.dueeeke, not served by any registry) for this project: only the members the app calls. */
package com.dueeeke.videoplayer.exo;

import android.content.Context;

import com.dueeeke.videoplayer.player.PlayerFactory;

/** The ExoPlayer-backed decoder choice. */
public class ExoMediaPlayerFactory extends PlayerFactory {

    public static ExoMediaPlayerFactory create(Context context) {
        return new ExoMediaPlayerFactory();
    }
}
