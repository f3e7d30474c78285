/*
 * Binds each chat entry, a question and its possibly pending answer, to a list row showing text,
 * timestamps, avatar, loading state and two action rails for sharing, copying and text to speech.
 * Each holder is a SpeechController that carries this adapter, the fragment, the view model and a
 * highlight job. Binding cancels any earlier job and starts a new one when the answer shows speech
 * UI, and recycling cancels it too. Answers flagged to start speaking are spoken at bind time and
 * their creation time is added to the view model's spokenAnswers.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.chat.chatting.ChattingFragment
import ai.content.generator.writer.assistant.chat.chatting.ChattingViewModel
import ai.content.generator.writer.assistant.global.GenieApp
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

class ChatAnswerAdapter(
    private val fragment: ChattingFragment,
    private val viewModel: ChattingViewModel
) : ListAdapterBase<GenieChat, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        val diffCallback = ItemDiffCallback(3, 0)

        @JvmStatic
        fun openTextToSpeech(adapter: ChatAnswerAdapter, viewModel: SpeechEngine) {
            viewModel.stop()
            TextToSpeechFragment().b0(adapter.fragment.h(), "TextToSpeechFragment")
        }
    }

    /**
     * Inflates the row into the parent and wraps it in a SpeechController together with this
     * adapter, the fragment and the view model.
     */
    override fun onCreateViewHolder(parent: RecyclerView) = SpeechController(
        this, ItemChatDetailBinding.inflate(LayoutInflater.from(parent.context), parent), fragment, viewModel
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val self = holder as SpeechController
        val chat = getItem(position)
        val binding = self.binding
        val context = binding.root.context
        // This local name shadows the adapter's viewModel: every speech call below uses the engine
        // from GenieApp, while spokenAnswers at the end is reached through self.viewModel.
        val viewModel = (context.applicationContext as GenieApp).textToSpeechRepository()
        val question = chat.question.question
        // A missing answer becomes an empty string, so share, copy and speak still receive text.
        val answer = chat.answer?.answer ?: ""
        val isLoadingAnswer = chat.isLoadingAnswer

        binding.questionText.text = question
        binding.answerText.text = answer

        binding.userIcon.loadImage(chat.userPictureUrl)
        binding.loadingChatAnswer.isVisible = isLoadingAnswer
        binding.answerText.isVisible = !isLoadingAnswer
        // The answer block and logo appear as soon as an answer object exists, independent of
        // isLoadingAnswer.
        binding.genieChatLayout.isVisible = chat.answer != null
        binding.genieLogo.isVisible = chat.answer != null
        // These views are hidden while loading; answerEditRail visibility is set again further
        // down from the speech UI flag.
        listOf(binding.answerEditRail, binding.answerDetails, binding.answerText, binding.answerTimeText).forEach { it.isVisible = !isLoadingAnswer }
        binding.footerLayout.root.isVisible = false
        // When creditsUsed is null the format argument is null; this text is kept hidden by a
        // later step in any case.
        binding.creditsText.text = context.getString(R.string.credits, chat.answer?.creditsUsed?.toString())
        binding.answerTimeText.text = chat.answer?.created.formatTimestamp(binding.root.context, false)
        binding.questionTimeText.text = chat.question.created.formatTimestamp(binding.root.context, false)
        binding.genieChatLayout.setOnClickListener {
            openTextToSpeech(self.adapter, viewModel)
        }
        binding.creditsText.isVisible = false

        // Setup EditRailView
        binding.answerEditRail.apply {
            setClickListener(RailAction.SHARE, itemClick = {
                self.shareContent(answer)
            })
            setClickListener(RailAction.COPY, itemClick = {
                context.copyText(answer)
            })
            setClickListener(RailAction.TEXT_TO_SPEECH, isToggle = true, itemClick = {
                openTextToSpeech(self.adapter, viewModel)
            })
            // A second TEXT_TO_SPEECH listener, without the toggle flag, speaks the answer tagged
            // CHAT_ANSWER with the answer's creation time.
            setClickListener(RailAction.TEXT_TO_SPEECH, itemClick = {
                viewModel.speak(answer, TranslationType.CHAT_ANSWER, chat.answer?.created)
            })
            // Hides the actions this rail does not use; SHARE, COPY and TEXT_TO_SPEECH are not in
            // the list.
            listOf(
                RailAction.EXAMPLES, RailAction.DELETE, RailAction.TRANSLATE,
                RailAction.EDIT, RailAction.FAVORITE, RailAction.PASTE, RailAction.TEXT_SCAN
            ).forEach(::hideItem)
        }

        binding.questionEditRail.apply {
            setClickListener(RailAction.SHARE, itemClick = {
                self.shareContent(question)
            })
            setClickListener(RailAction.COPY, itemClick = {
                context.copyText(question)
            })
            setClickListener(RailAction.TEXT_TO_SPEECH, isToggle = true, itemClick = {
                openTextToSpeech(self.adapter, viewModel)
            })
            setClickListener(RailAction.TEXT_TO_SPEECH, itemClick = {
                viewModel.speak(question, TranslationType.CHAT_QUESTION, chat.question.created)
            })
            // Unlike the answer rail's list, this one also includes TEXT_TO_SPEECH.
            listOf(
                RailAction.EXAMPLES, RailAction.DELETE, RailAction.FAVORITE, RailAction.TRANSLATE,
                RailAction.EDIT, RailAction.PASTE, RailAction.TEXT_TO_SPEECH, RailAction.TEXT_SCAN
            ).forEach(::hideItem)
        }

        // A reused holder may still run a highlight job from an earlier item, so it is cancelled
        // before a new one starts or when this item shows no speech UI.
        self.speechJob?.cancel()
        // The new job is stored on the holder so the next bind or onViewRecycled can cancel it.
        if (chat.answer?.showTextToSpeechUi == true) {
            self.speechJob = startTextHighlight(self.fragment, answer, binding.answerText)
        }
        binding.ttsLayout.apply {
            ttsButton.setOnClickListener { viewModel.stop() }
            voiceCard.setOnClickListener { openTextToSpeech(self.adapter, viewModel) }
            voiceCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.whiteLabel20))
            voiceLabel.text = chat.currentTtsVoiceLabel
            voiceLabel.alpha = 0.75f
            // Speech bar and answer rail swap: with showTextToSpeechUi true and not loading, the
            // bar shows and the rail hides; with it false and not loading, the rail shows and the
            // bar hides; while loading both are hidden.
            root.isVisible = chat.answer?.showTextToSpeechUi == true && !isLoadingAnswer
            binding.answerEditRail.isVisible = chat.answer?.showTextToSpeechUi != true && !isLoadingAnswer
        }

        // This runs on every bind of an item whose startTextToSpeech is true, so rebinding the
        // same row speaks again unless that flag changes.
        if (chat.answer?.startTextToSpeech == true) {
            viewModel.speak(answer, TranslationType.CHAT_ANSWER, chat.answer.created)
            self.viewModel.spokenAnswers.add(chat.answer.created)
        }
    }

    /**
     * Cancels the highlight job when the row is recycled, so it stops working on a view that will
     * be bound to another item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val self = holder as SpeechController
        self.speechJob?.cancel()
    }
}
