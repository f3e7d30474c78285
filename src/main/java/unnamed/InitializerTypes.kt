package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.knuddels.jtokkit.Encodings
import com.knuddels.jtokkit.api.Encoding
import com.knuddels.jtokkit.api.EncodingType
import java.util.function.Function
import java.util.function.Supplier
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

// The types InitializerKind builds or reads.

/** The sign-in and JSON settings InitializerKind reads: the web client id and the app's JSON format. */
object AuthConfig {
    @JvmField
    val serverClientId: String = AppConfig.googleServerClientId

    @JvmField
    val json: JsonCodec = JsonCodec(JsonConfig.json)
}

/** A kotlinx.serialization Json format, with its encode/decode under the names Java callers use. */
class JsonCodec(private val json: Json) {
    fun <T> decode(deserializer: DeserializationStrategy<T>, string: String): T =
        json.decodeFromString(deserializer, string)

    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String =
        json.encodeToString(serializer, value)
}

/** The list serializer of [element] (kotlinx.serialization's ArrayListSerializer). */
class SerializerWrapper<E>(element: KSerializer<E>) : KSerializer<List<E>> by ListSerializer(element)

/** One entry of the features list: icon, title, description, category and an optional note (string ids). */
data class ActionItem(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val category: Int,
    @StringRes val note: Int? = null,
) {
    /** [mask] bit 16 set means no note was given. */
    constructor(icon: Int, title: Int, description: Int, category: Int, note: Int?, mask: Int, marker: Any?) :
        this(icon, title, description, category, if (mask and 16 != 0) null else note)
}

/** A jtokkit encoding under the type TokenUtils keeps. */
class TokenEncoder(encoding: Encoding) : Encoding by encoding

/**
 * Builds the encoding of one TokenizerEncoding (by its position) from jtokkit's registry; the
 * encoding name passed in is the map key it is stored under.
 */
class EncoderFactory(private val kind: Int) : Function<String, TokenEncoder> {
    override fun apply(name: String): TokenEncoder =
        TokenEncoder(registry.getEncoding(EncodingType.valueOf(TokenizerEncoding.values()[kind].name)))

    private companion object {
        val registry = Encodings.newLazyEncodingRegistry()
    }
}

/** The models whose encoding the app looks up (jtokkit's ModelType). */
enum class ModelType(model: com.knuddels.jtokkit.api.ModelType) {
    GPT_3_5_TURBO(com.knuddels.jtokkit.api.ModelType.GPT_3_5_TURBO);

    @JvmField
    val info = ModelInfo(model.getName(), model.getEncodingType().getName())
}

/** A model's name and, as [key], the name of its encoding. */
class ModelInfo(@JvmField val modelName: String, @JvmField val key: String)

/** The message when no encoding is registered for [model]. */
class ErrorMessageSupplier(private val model: ModelType) : Supplier<String> {
    override fun get(): String = "No encoding registered for model type " + model.info.modelName
}

// Objects InitializerKind builds whose owner is not identified; nothing reads them.
class PlainFactory
class AsyncHelper
class ViewHelper
class ParserHelper

/** A source InitializerKind kinds 22 to 26 hand out, one shared object each. */
interface Source
object SourceTwentyTwo : Source
object SourceTwentyThree : Source
object SourceTwentyFour : Source
object SourceTwentyFive : Source
object DefaultSource : Source
