package com.callenia.baselibrary.dialog

import android.app.Dialog
import android.content.Context

/** The library's plain dialog. */
class AlertDialog(context: Context) : Dialog(context)
