// Stand-in for ML Kit's com.google.mlkit.common.model.RemoteModel (ML Kit is not served): a model
// that is downloaded on demand, named by its model name (a translation model: its language code).
package com.google.mlkit.common.model

abstract class RemoteModel protected constructor(val modelName: String) {
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as RemoteModel).modelName == modelName

    override fun hashCode(): Int = javaClass.hashCode() * 31 + modelName.hashCode()
}
