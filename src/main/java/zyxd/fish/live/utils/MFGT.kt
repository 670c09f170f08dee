package zyxd.fish.live.utils

/** Navigation to the app's pages ("go to"). Each page's helper adds its own entry. */
object MFGT
