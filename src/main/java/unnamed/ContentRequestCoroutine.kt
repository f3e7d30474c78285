package unnamed

import ai.content.generator.writer.assistant.models.OpenAIRequest

/**
 * Suspends until api.createChatCompletion completes and returns its result unchanged.
 */
suspend fun ChatResponder.contentRequest(request: OpenAIRequest) =
    api.createChatCompletion(request)
