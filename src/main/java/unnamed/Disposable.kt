package unnamed

/**
 * Handle of an enqueued image request.
 */
interface Disposable

/**
 * Handle of a request without a view target.
 */
class OneShotDisposable : Disposable

/**
 * Handle of a request into a view target, shared by the requests of that view.
 */
class ViewDisposable : Disposable
