package com.callenia.baselibrary.utils.http.function

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * For `retryWhen`: a request that did not reach the server (an IOException) is tried again up to
 * 3 times, 1 s apart; any other error, and the last failure, go on to the subscriber.
 */
class RetryWithDelay : Function<Observable<Throwable>, ObservableSource<*>> {
    private var retries = 0

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> =
        errors.flatMap<Any> { e ->
            if (e is IOException && ++retries <= 3) Observable.timer(1, TimeUnit.SECONDS) else Observable.error(e)
        }
}
