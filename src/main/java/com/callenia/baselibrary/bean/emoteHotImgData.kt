package com.callenia.baselibrary.bean

/** One hot or searched GIF of the emoji panel; the face manager only keeps lists of them. */
class emoteHotImgData
