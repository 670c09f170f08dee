/*
 * Wires a MediaPlayer to this view's SurfaceTexture. A path set before the surface exists waits
 * for onSurfaceTextureAvailable, a path set while it exists opens at once, and the player is
 * released when the surface goes. Playback never starts here; the prepared listener must start it.
 */
package zyxd.fish.live.ui.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

/**
 * Plays one video (a path or URL) in a TextureView of a fixed size; the prepared listener gets the
 * player (to loop it, start it, mute it).
 */
class FixedTextureVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs), TextureView.SurfaceTextureListener {

    private var path: String? = null
    private var player: MediaPlayer? = null
    private var preparedListener: MediaPlayer.OnPreparedListener? = null
    private var fixedWidth = 0
    private var fixedHeight = 0

    init {
        surfaceTextureListener = this
    }

    fun setVideoPath(path: String) {
        this.path = path
        surfaceTexture?.let { open(it) }
    }

    fun setFixedSize(width: Int, height: Int) {
        fixedWidth = width
        fixedHeight = height
        requestLayout()
    }

    fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener) {
        preparedListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both sides must be positive: setFixedSize(720, 0) falls back to super. A fixed size
        // ignores the parent's measure specs.
        if (fixedWidth > 0 && fixedHeight > 0) setMeasuredDimension(fixedWidth, fixedHeight)
        else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun open(texture: SurfaceTexture) {
        val p = path ?: return
        // Dropping any earlier player lets a second setVideoPath replace the video. On an
        // exception the stack trace is printed and player stays null.
        release()
        try {
            val mp = MediaPlayer()
            mp.setDataSource(p)
            mp.setSurface(Surface(texture))
            // preparedListener is read when preparation finishes, so a listener set after
            // setVideoPath, but before that point, is still called.
            mp.setOnPreparedListener { preparedListener?.onPrepared(it) }
            mp.prepareAsync()
            player = mp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun release() {
        player?.release()
        player = null
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = open(surface)

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        release()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
