package com.daltavia.pins_common.base

import androidx.lifecycle.ViewModel

/** Base of the modules' view models (work runs in viewModelScope). */
open class BaseViewModel : ViewModel()
