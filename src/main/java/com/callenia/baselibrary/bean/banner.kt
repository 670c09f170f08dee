package com.callenia.baselibrary.bean

/** One operations banner (an image that opens a link). */
class banner
