/*
 * Collects HTTP header pairs in one flat list of alternating names and values and passes them, in
 * insertion order, to OkHttp's Headers.headersOf. add checks the name and value through
 * HeaderChecks first, while addUnsafeNonAscii skips those checks; both trim the value.
 */
package unnamed

import java.util.ArrayList
import okhttp3.Headers

class HeadersBuilder {
   fun add(name: String, value: String) {
      HeaderChecks.checkName(name)
      HeaderChecks.checkValue(value, name)
      addUnsafeNonAscii(name, value)
   }

   // Adds the pair without validating it.
   fun addUnsafeNonAscii(name: String, value: String) {
      namesAndValues.add(name)
      namesAndValues.add(value.trim())
   }

   fun build(): Headers {
      return Headers.headersOf(/* namesAndValues = */ *namesAndValues.toTypedArray())
   }
   private fun removeAll(name: String) {
      var i = 0
      while (i < namesAndValues.size) {
         if (name.equals(namesAndValues[i], ignoreCase = true)) {
            namesAndValues.removeAt(i) // name
            namesAndValues.removeAt(i) // value
            i -= 2
         }else{
            i += 2
         }

      }
   }
   private val namesAndValues = ArrayList<String>(20)


}
