package zyxd.fish.imnewlib.data

/** The chat page's message data; the presenter contract only names it. */
class IMMsgDataHelper
