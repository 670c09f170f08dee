package com.daltavia.frame.livedata

import androidx.lifecycle.MutableLiveData

/** LiveData holding the latest result of a request. */
class MutableResult<T> : MutableLiveData<T>()
