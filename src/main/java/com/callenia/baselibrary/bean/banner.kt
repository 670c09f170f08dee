package com.callenia.baselibrary.bean

/** One operations banner: [a] is its image. */
data class banner(val a: String = "")
