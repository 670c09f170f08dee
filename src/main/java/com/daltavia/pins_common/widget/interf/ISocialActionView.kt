package com.daltavia.pins_common.widget.interf

/** An accost/chat button that plays an SVGA effect over its icon. */
interface ISocialActionView {
    fun showSvgaAnimation()

    fun stopSvgaAnimation()
}
