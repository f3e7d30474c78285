package ai.content.generator.writer.assistant.global

/** The start-up configuration GenieApp installs once its set-up is done. */
internal class AppInitializer

internal object ConfigInit {
    var installed: AppInitializer? = null
        private set

    fun install(appInitializer: AppInitializer) {
        installed = appInitializer
    }
}
