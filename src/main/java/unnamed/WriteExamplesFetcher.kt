/*
 * Loads example questions from Firebase Remote Config into the view model. It awaits
 * fetchAndActivate before reading, so the read sees activated values. It decodes the JSON string
 * as a list of ExampleQuestion, and it logs any failure instead of throwing.
 */
package unnamed

import ai.content.generator.writer.assistant.write.WriteViewModel
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class WriteExamplesFetcher(private val viewModel: WriteViewModel) {

    suspend fun fetch() {
        runCatching {
            val remoteConfig = Firebase.remoteConfig
            remoteConfig.fetchAndActivate().await()
            val json = remoteConfig.getString("remote_config_example_questions_key")

            val examples = Json.decodeFromString(ListSerializer(ExampleQuestion.serializer()), json)

            // This line runs only after decoding succeeds, so a bad payload leaves the previous
            // examples in place.
            viewModel.examples.value = examples

        }.onFailure {
            Logs.instance.error(
                "fetching examples from remote config failed in content ViewModel",
                t = it
            )
        }
    }
}
