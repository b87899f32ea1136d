package ir.zalnodor.freedom.dto.api

/**
 * The screen's side of one server call: the reply's body, or the server's error message or the
 * transport failure.
 */
interface ApiCallback<T> {
    fun onSuccessful(data: T)

    fun onFailure(resMsg: ResponseMsg? = null, t: Throwable? = null)
}
