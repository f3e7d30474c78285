/*
 * Binds each chat entry, a question with an optional answer, into a recycled item view of a chat
 * list. onCreateViewHolder inflates the item layout and gives each new holder the owning fragment
 * and the two tints. onBindViewHolder then fills in the texts, times and user picture, sets
 * visibility and attaches every listener. Because each bind resets all of this, a recycled holder
 * keeps nothing from the item it showed before. All rows share the text-to-speech instance held by
 * the application object.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.chat.detail.ChatDetailFragment
import ai.content.generator.writer.assistant.global.GenieApp

import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Item identity and content comparison come from DIFF_CALLBACK, which is handed to the base list
 * adapter.
 */
class ChatHistoryAdapter(val fragment: ChatDetailFragment) : ListAdapterBase<GenieChat, ChatDetailViewHolder>(DIFF_CALLBACK) {

    /**
     * Both tints are read once per adapter and passed to every holder it creates.
     */
    val primaryTint = ChatTints.PRIMARY

    val secondaryTint = ChatTints.SECONDARY

    override fun onCreateViewHolder(parent: RecyclerView): ChatDetailViewHolder {
        val binding = ItemChatDetailBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ChatDetailViewHolder(binding, fragment, primaryTint, secondaryTint)
    }

    override fun onBindViewHolder(holder: ChatDetailViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            val context = root.context

            // The application context must be a GenieApp, or this cast throws ClassCastException;
            // the instance is fetched again on every bind.
            val textToSpeech = (context.applicationContext as GenieApp).getTextToSpeech()

            val question = item.question.question
            // With no answer yet this is the empty string, and the answer's share and copy
            // listeners below receive that same empty string.
            val answer = item.answer?.answer.orEmpty()

            questionText.text = question
            val answerTextView = answerText
            answerTextView.text = answer

            userIcon.loadImage(item.userPictureUrl)

            loadingChatAnswer.visibility = View.GONE
            answerTextView.visibility = View.VISIBLE
            // The answer bubble and logo appear only once an answer exists, while the loading view
            // is hidden on every bind.
            genieChatLayout.visibility = if (item.answer != null) View.VISIBLE else View.GONE
            genieLogo.visibility = if (item.answer != null) View.VISIBLE else View.GONE

            listOf(answerEditRail, answerContainer, answerTextView, answerTime).forEach { it.visibility = View.VISIBLE }

            // Passes null when there is no answer yet
            creditsText.text = context.getString(R.string.chat_credits_consumed, item.answer?.creditsUsed?.toString())

            // item.answer?.created is null while there is no answer, so the formatter is given
            // null in that case.
            answerTime.text = DateUtils.format(item.answer?.created, root.context, false)
            questionTime.text = DateUtils.format(item.question.created, root.context, false)

            // Question and answer areas use the same listener type and differ only by the last
            // argument, 0 or 1.
            questionLayout.setOnClickListener(AnswerClickListener(holder, item, 0))
            genieChatLayout.setOnClickListener(AnswerClickListener(holder, item, 1))

            val negativeButton = negativeFeedback.button
            negativeButton.setOnClickListener(ActionClickListener(textToSpeech, 1))

            val negativeButtonCircle = negativeFeedback.card
            negativeButtonCircle.setOnClickListener(CardClickListener(holder, textToSpeech, 0))
            negativeButtonCircle.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white_fairy))

            val negativeButtonMessage = negativeFeedback.message
            with(negativeButtonMessage) {
                alpha = 0.66f

                // Hiding the root removes the whole negative feedback block, even though its
                // listeners, colour and alpha are set above.
                negativeFeedback.root.visibility = View.GONE
            }

            val positiveButton = positiveFeedback.button
            positiveButton.setOnClickListener(ActionClickListener(textToSpeech, 2))

            val positiveButtonCircle = positiveFeedback.card
            positiveButtonCircle.setOnClickListener(CardClickListener(holder, textToSpeech, 1))
            positiveButtonCircle.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white_fairy))

            val positiveButtonMessage = positiveFeedback.message
            with(positiveButtonMessage) {
                alpha = 0.66f

                // The positive feedback block is hidden the same way, on every bind.
                positiveFeedback.root.visibility = View.GONE
            }

            with(answerEditRail) {
                // The text-to-speech item gets both a long-click and a plain-click listener and is
                // later hidden along with the other listed items, so share and copy stay visible.
                setClickListener(RailAction.SHARE, listener = ShareClickListener(holder, answer, 0))
                setClickListener(RailAction.COPY, listener = CopyClickListener(2, context, answer))
                setClickListener(RailAction.TEXT_TO_SPEECH, isLongClick = true, listener = SpeechClickListener(holder, textToSpeech, 0))
                setClickListener(RailAction.TEXT_TO_SPEECH, listener = ScanClickListener(textToSpeech, answer, item, 2))
                hideItem(RailAction.EXAMPLES)
                hideItem(RailAction.DELETE)
                hideItem(RailAction.TRANSLATE)
                hideItem(RailAction.EDIT)
                hideItem(RailAction.FAVORITE)
                hideItem(RailAction.PASTE)
                hideItem(RailAction.TEXT_TO_SPEECH)
                hideItem(RailAction.TEXT_SCAN)
            }

            with(questionEditRail) {
                // This mirrors the answer rail but for the question text, passing 1 instead of 0
                // to the share listener and 3 instead of 2 to the copy and scan listeners.
                setClickListener(RailAction.SHARE, listener = ShareClickListener(holder, question, 1))
                setClickListener(RailAction.COPY, listener = CopyClickListener(3, context, question))
                setClickListener(RailAction.TEXT_TO_SPEECH, isLongClick = true, listener = SpeechClickListener(holder, textToSpeech, 1))
                setClickListener(RailAction.TEXT_TO_SPEECH, listener = ScanClickListener(textToSpeech, question, item, 3))
                hideItem(RailAction.EXAMPLES)
                hideItem(RailAction.DELETE)
                hideItem(RailAction.FAVORITE)
                hideItem(RailAction.TRANSLATE)
                hideItem(RailAction.EDIT)
                hideItem(RailAction.PASTE)
                hideItem(RailAction.TEXT_TO_SPEECH)
                hideItem(RailAction.TEXT_SCAN)
            }
        }
    }



    companion object {
        /**
         * Because it lives in the companion object, one callback instance is shared by every
         * adapter.
         */
        val DIFF_CALLBACK = ItemDiffCallback(4, 0)
    }
}
