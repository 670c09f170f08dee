package zyxd.fish.live.request

import io.reactivex.disposables.CompositeDisposable

/** Requests made for the user's home ("Mine") page; they are dropped when the page is destroyed. */
object RequestPersonHome {
    val requests = CompositeDisposable()

    fun onDestroy() {
        requests.clear()
    }
}
