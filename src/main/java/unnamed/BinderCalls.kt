package unnamed

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource

/** A connected Play services client (GMS GmsClient): the binder interface of its service. */
interface ServiceClient {
    fun getService(): IInterface
}

/** A client whose service is a [CommonServiceStub]. */
class CommonServiceClient(private val stub: CommonServiceStub) : ServiceClient {
    override fun getService(): IInterface = stub
}

/** The proxy of a Play services binder interface named by [descriptor]. */
class CommonServiceStub(remote: IBinder, descriptor: String) : zaa(remote, descriptor)

/**
 * A binder proxy (play-services-base internal zaa): [zaa] starts a call's parcel with the
 * interface token, [zac] sends it one-way with a call code and recycles it.
 */
open class zaa(private val remote: IBinder, private val descriptor: String) : IInterface {
    override fun asBinder(): IBinder = remote

    fun zaa(): Parcel = Parcel.obtain().also { it.writeInterfaceToken(descriptor) }

    fun zac(code: Int, data: Parcel) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

/** Parcel helpers (play-services-base internal zac). */
object zac {
    /** Writes the binder of [value], or null. */
    @JvmStatic
    fun zae(data: Parcel, value: IInterface?) {
        data.writeStrongBinder(value?.asBinder())
    }
}

/**
 * The status callback a service answers on (GMS IStatusCallback stub): a success status completes
 * [source], any other fails it with an ApiException.
 */
class TaskResultCallback(private val source: TaskCompletionSource<Void?>) : Binder(), IInterface {
    init {
        attachInterface(this, DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        val status = if (data.readInt() != 0) Status.CREATOR.createFromParcel(data) else Status.RESULT_SUCCESS
        @Suppress("UNCHECKED_CAST")
        TaskUtil.setResultOrApiException(status, source as TaskCompletionSource<Void>)
        return true
    }

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback"
    }
}

/** A messenger reached through the IMessengerCompat binder interface (GMS cloud messaging). */
class CompatMessenger(private val remote: IBinder) : IInterface {
    override fun asBinder(): IBinder = remote
}
