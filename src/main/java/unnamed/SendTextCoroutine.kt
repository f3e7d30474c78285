/*
 * Decodes the photo file at path inside AppInfo.tryOrNullSuspending.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.decodeCameraPhoto(path: String) =
    AppInfo.tryOrNullSuspending(null) { decodePhotoFile(path) }
