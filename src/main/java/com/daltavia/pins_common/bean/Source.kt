package com.daltavia.pins_common.bean

/** Where an H5 page was opened from; sent to the page as its source parameter. */
enum class Source {
    MINE
}
