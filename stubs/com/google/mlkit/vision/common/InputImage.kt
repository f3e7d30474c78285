// Stand-in for ML Kit's InputImage (ML Kit is not served): holds the bitmap and its rotation for the
// text recognition stand-in, which hands the image on to Debian's tesseract.
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(internal val bitmap: Bitmap, internal val rotationDegrees: Int) {

    companion object {
        /** As in ML Kit: the rotation is clockwise and one of 0, 90, 180 or 270. */
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage {
            require(rotationDegrees in setOf(0, 90, 180, 270)) {
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
            }
            return InputImage(bitmap, rotationDegrees)
        }
    }
}
