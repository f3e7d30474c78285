package unnamed

import okio.ByteString.Companion.encodeUtf8
import okio.Options
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** TaskRouter's library roles that need no Android runtime, with the local types they use. */
class TaskRouterTest {

    @Test
    fun jsonNamesAreEncodedAsLottieSelectsThem() {
        val router = TaskRouter.toJsonStrings("c", "v", "a\"b\n")

        assertArrayEquals(arrayOf("c", "v", "a\"b\n"), router.first as Array<*>)
        // Each name as a JSON string without its opening quote.
        assertEquals(listOf("c\"", "v\"", "a\\\"b\\n\"").map { it.encodeUtf8() }, (router.second as Options).toList())
    }

    @Test
    fun hexDecodesBothCases() {
        val router = TaskRouter(27)

        assertArrayEquals(byteArrayOf(0x0a, 0x1f), router.decodeHex(0, 4, "0a1F"))
    }

    @Test
    fun registryIndexesKeyedAndNestedEntries() {
        val router = TaskRouter(3)
        val keyed = object : KeyedEntry {
            override val key = "k"
        }
        val inner = object : StateEntry {}

        router.register(keyed)
        router.register(NestedEntry(inner))

        assertEquals(3, (router.first as List<*>).size)
        assertSame(EntrySource.DEFAULT_ENTRY, (router.first as List<*>)[0])
        val index = router.second as EntryIndex
        assertSame(keyed, index.keyed["k"])
        assertEquals(listOf(inner), index.nested)
    }

    @Test
    fun providerPairResolvesItsServiceAtOnceAndItsDependencyOnce() {
        val service = object : ProvidedService {}
        var asked = 0
        val dependency = object : InstanceProvider {
            override fun get(): Any = ++asked
        }
        val router = TaskRouter(0, object : InstanceProvider {
            override fun get(): Any = service
        }, dependency)

        val pair = router.get() as ProvidedPair

        assertSame(service, pair.service)
        assertEquals(0, asked)
        assertEquals(1, pair.dependency.get())
        assertEquals(1, pair.dependency.get())
    }
}
