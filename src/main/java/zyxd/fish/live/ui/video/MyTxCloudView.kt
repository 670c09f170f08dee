package zyxd.fish.live.ui.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlin.math.abs

/**
 * A video view of the call screen. While it is the small window it can be dragged; [isMove] tells
 * the click that ends a drag that it was a drag, not a tap. The big view stays in place.
 */
class MyTxCloudView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TXCloudVideoView(context, attrs) {

    var isMove = false
    private var isBig = false
    private var lastX = 0f
    private var lastY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setBigView(big: Boolean) {
        isBig = big
        if (big) {
            translationX = 0f
            translationY = 0f
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isBig) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - lastX
                    val dy = event.rawY - lastY
                    if (isMove || abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        isMove = true
                        translationX += dx
                        translationY += dy
                        lastX = event.rawX
                        lastY = event.rawY
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
