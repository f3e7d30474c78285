// Stand-in for ML Kit's recognised text (ML Kit is not served): the text that Debian's tesseract read,
// one line of text per line.
package com.google.mlkit.vision.text

class Text internal constructor(val text: String)
