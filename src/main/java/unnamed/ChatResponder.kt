/*
 * Requests chat and writing answers from a chat-completion API and charges the user credits for
 * them. Each public method first runs the question through moderation and returns an error
 * response when it is refused or undecided. Otherwise it builds a system-plus-user message list,
 * picks a model from a stored context-token setting, sends one non-streaming request and converts
 * token usage into credits. Chat answers are only tracked, while writing answers are also stored
 * as history items, and the time of the latest one is kept in the shared companion field.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.models.ApiChatAnswer
import ai.content.generator.writer.assistant.models.OpenAIRequest
import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import java.time.Instant

class ChatResponder(
	val api: OpenAIApi,
	private val settings: DataStoreManager,
	private val storage: GenieDao,
	private val context: Context
) {
	/**
	 * Answers a chat question, optionally with one earlier user and assistant turn as context; the
	 * response holds either an error or the answer text, the server's total tokens and the credits
	 * charged.
	 */
	suspend fun fetchChatAnswer(
		question: String,
		previousUser: String,
		previousAssistant: String,
		temperature: Double
	): ChatResponse {
		val moderation = ModerationUtils.checkModeration(question, api)
		// A null verdict means moderation gave no answer, so it is reported as a network error
		// with the standard message rather than as a policy violation.
		if (moderation.isAllowed == false || moderation.isAllowed == null) {
			val message = if (moderation.isAllowed == false) {
				context.getString(R.string.moderation_error_message, moderation.disAllowedCategories)
			} else {
				context.getString(R.string.standard_error_message)
			}
			val type = if (moderation.isAllowed == false) {
				GenieErrorType.POLICY_VIOLATION
			} else {
				GenieErrorType.NETWORK
			}
			return ChatResponse(GenieError(message, type), null, null, null)
		} else {
			val maxTokens = settings.chatContextTokensFlow.first()
			// Example: a setting of 16000 picks the 16k model with an 8000-token reply budget; any
			// other value picks the base model with 2000.
			val model = if (maxTokens == 16000) "gpt-3.5-turbo-16k" else "gpt-3.5-turbo"
			val responseMaxTokens = if (maxTokens == 16000) 8000 else 2000
			val systemContext =
				defaultSystemPrompt() + " You can also chat with the user; to answer all sorts of questions and brainstorm ideas to increase the user creativity and productivity. Limit every answer to $responseMaxTokens tokens. Never ever go over this limit!"
			// An empty previousUser means there is no earlier turn, so previousAssistant is then
			// ignored.
			val messages = if (previousUser.isEmpty()) {
				listOf(
					ContentMessage("system", systemContext),
					ContentMessage("user", question)
				)
			} else {
				listOf(
					ContentMessage("system", systemContext),
					ContentMessage("user", previousUser),
					ContentMessage("assistant", previousAssistant),
					ContentMessage("user", question)
				)
			}
			// Input size is estimated locally from all message contents joined together, the
			// system prompt included.
			val inputTokens = TokenUtils.countTokens(
				messages.joinToString { it.content.orEmpty() }
			)
			// The reply limit is capped by the room left in the context: 16000 minus 9000 input
			// tokens leaves 7000, so 7000 is requested instead of 8000 and the shortfall is
			// logged. A negative remainder is passed on as it is.
			val remainingTokens = maxTokens - inputTokens
			val finalTokens = minOf(remainingTokens, responseMaxTokens)
			if (remainingTokens < responseMaxTokens) {
				Logs.logger.error(
					"usedTokensForContext=${inputTokens} roomLeft=${remainingTokens} limit=${finalTokens}",
					Throwable("ConversationContextTooLong")
				)
			}
			// Falls back to an empty user id when no user is stored.
			val userId = SyncedUserRepository.userStore.value?.userId ?: ""
			val request =
				OpenAIRequest(
					model = model,
					messages = messages,
					maxTokens = finalTokens,
					topP = temperature,
					stream = false,
					user = userId
				)
			Logs.logger.info("=======")
			Logs.logger.debug("getChatResponseFromOpenAi: $request")
			if (loggingEnabled.value) {
			}
			val answer: ApiChatAnswer? = AppInfo.tryOrNullSuspending(null) {
				api.createChatCompletion(request)
			}
			// A finish reason of length means the reply was cut off at the token limit; this is
			// logged, but a non-blank partial answer is still returned and charged.
			val finishReason = answer?.choices?.firstOrNull()?.finishReason
			if (finishReason == "length") {
				Logs.logger.error(
					"request=$request usedTokensForContext=$inputTokens roomLeft=$remainingTokens responseUsage=${answer?.usage}",
					Throwable("StoppedDueToLength")
				)
			}
			if (answer != null) {
				val answerText = answer.answer
				// A null or blank answer is handled like a failed request, and no credits are
				// charged.
				if (answerText != null && answerText.isNotBlank()) {
					// Missing prompt usage counts as 0, so the check below cannot fire in that
					// case.
					val serverInputTokens = answer.usage?.promptTokens ?: 0
					val serverTotalTokens = answer.usage?.totalTokens
					if (serverTotalTokens == null) {
						Logs.logger.error(
							"response=$answer serverInputTokens=${serverInputTokens} localInputTokens=${inputTokens}",
							Throwable("totalTokensUsedIsNull")
						)
					}
					if (serverInputTokens > inputTokens) {
						Logs.logger.error(
							"response=$answer serverInputTokens=${serverInputTokens} localInputTokens=${inputTokens}",
							Throwable("localInputTokensCalcTooLow")
						)
					}

					// Without a server total, the local prompt count is converted and the answer's tokens are added
					val credits = if (serverTotalTokens != null) {
						TokenUtils.tokensToCredits(serverTotalTokens)
					} else {
						TokenUtils.tokensToCredits(inputTokens) + TokenUtils.countTokens(answerText)
					}
					SyncedUserRepository.consumeCredits(credits, CreditType.CHAT)

					// tokensGenerated records the server total, prompt included, or 0 when the
					// server sent none.
					UsageTracker.track(
						ChatUsageEvent(
							userId = SyncedUserRepository.userStore.value?.userId ?: "",
							credits = credits,
							tokensGenerated = serverTotalTokens?.toLong() ?: 0L,
							charactersGenerated = answerText.length,
							promptCharacters = question.length
						)
					)
					return ChatResponse(null, answerText, serverTotalTokens, credits)
				} else {
					val error =
						context.getString(R.string.standard_error_message)
					return ChatResponse(
						GenieError(error, GenieErrorType.NETWORK),
						null,
						null,
						null
					)
				}
			} else {
				val error =
					context.getString(R.string.standard_error_message)
				return ChatResponse(
					GenieError(error, GenieErrorType.NETWORK),
					null,
					null,
					null
				)
			}
		}
	}

	/**
	 * Answers a single writing request without conversation history and saves each successful
	 * answer as a history item.
	 */
	suspend fun fetchWriteAnswer(
		question: String,
		temperature: Double
	): ChatResponse {
		// Unlike chat, the reply limit comes straight from the setting and is not reduced by the
		// prompt's size.
		val maxTokens = settings.writeAnswerTokensFlow.first()
		val moderation = ModerationUtils.checkModeration(question, api)
		if (moderation.isAllowed == false || moderation.isAllowed == null) {
			val message = if (moderation.isAllowed == false) {
				context.getString(R.string.moderation_error_message, moderation.disAllowedCategories)
			} else {
				context.getString(R.string.standard_error_message)
			}
			val type = if (moderation.isAllowed == false) {
				GenieErrorType.POLICY_VIOLATION
			} else {
				GenieErrorType.NETWORK
			}
			return ChatResponse(GenieError(message, type), null, null, null)
		} else {
			val systemPrompt: ContentMessage = ContentMessage(
				role = "system",
				content = defaultSystemPrompt()
			)
			val userMessage = ContentMessage(
				role = "user",
				content = question
			)
			val requestedContent = listOf(systemPrompt, userMessage)
			// Only a write context setting of exactly 14400 selects the 16k model.
			val isLargeContext = settings.writeContextTokensFlow.first() == 14400
			val model = if (isLargeContext) "gpt-3.5-turbo-16k" else "gpt-3.5-turbo"
			val userId = SyncedUserRepository.userStore.value?.userId ?: ""
			val request =
				OpenAIRequest(
					model = model,
					messages = requestedContent,
					maxTokens = maxTokens,
					topP = temperature,
					stream = false,
					user = userId
				)
			Logs.logger.info("=======")
			Logs.logger.debug("OpenAIRequest: $request")
			if (loggingEnabled.value) {
			}
			var answer: ApiChatAnswer? = null
			// Any throwable from the call, other than a cancellation, is logged and treated as a
			// missing answer.
			try {
				answer = api.createChatCompletion(request)
			} catch (requestThrowable: Throwable) {
				// Cancellation is rethrown so the cancelled coroutine stops instead of going on to
				// report a network error.
				if (requestThrowable is CancellationException) throw requestThrowable
				Logs.logger.exception(requestThrowable)
			}
			if (answer?.choices?.firstOrNull()?.finishReason == "length") {
				Logs.logger.error(
					"request=$request",
					Throwable("StoppedChatAnswerDueToLength")
				)
			}
			val answerText = answer?.answer
			// Any non-null answer is accepted here, blank text included, unlike the chat path.
			if (answer != null && answerText != null) {
				val usedTokens = answer.usage?.totalTokens
				if (usedTokens == null) {
					Logs.logger.error(
						"request=$request",
						Throwable("usedTokensIsNull")
					)
				}

				// Without server usage, credits are estimated from the question's tokens alone,
				// and the same estimate is returned as the token count below.
				val credits = TokenUtils.tokensToCredits(usedTokens ?: TokenUtils.countTokens(question))
				SyncedUserRepository.consumeCredits(credits, CreditType.WRITE)

				val historyItem =
					HistoryItem(
						created = Instant.now().toEpochMilli(),
						question = question,
						answer = answerText,
						creditsUsed = credits
					)
				storage.insert(historyItem)
				// The timestamp lives in the companion object, so all instances share it; it stays
				// -1 until an answer has been saved.
				lastCreated = historyItem.created
				context.showDebugMessage(text = "WRITE tokens: $usedTokens credits: $credits")
				UsageTracker.track(
					WriteUsageEvent(
						userId = SyncedUserRepository.userStore.value?.userId ?: "",
						credits = credits,
						tokensGenerated = usedTokens?.toLong() ?: 0L,
						charactersGenerated = answerText.length,
						promptCharacters = question.length
					)
				)
				return ChatResponse(
					null,
					answerText,
					usedTokens ?: TokenUtils.countTokens(question),
					credits
				)
			} else {
				val error =
					context.getString(R.string.standard_error_message)
				return ChatResponse(
					GenieError(error, GenieErrorType.NETWORK),
					null,
					null,
					null
				)
 			}
		}
	}

	companion object {
		var lastCreated: Long = -1
		val loggingEnabled = MutableStateFlow(true)
	}
}
