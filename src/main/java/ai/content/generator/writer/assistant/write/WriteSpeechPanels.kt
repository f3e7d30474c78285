package ai.content.generator.writer.assistant.write

import ai.content.generator.writer.assistant.databinding.FragmentWriteBinding
import ai.content.generator.writer.assistant.databinding.ItemChatDetailBinding
import ai.content.generator.writer.assistant.global.EditRailView
import android.view.View
import unnamed.Speaking
import unnamed.TranslationType
import unnamed.WriteFragmentClickListener
import unnamed.collectOnLifecycle

/**
 * Read aloud on the write screen (as QuestionAnswerBinder's rail modes 0 and 1 show it): while the
 * question or the answer is spoken, its rail gives way to the speech panel, whose stop button and
 * voice card are WriteFragmentClickListener cases 10 and 11 (question), 12 and 13 (answer); the card
 * names the language spoken.
 */
fun WriteFragment.bindSpeechPanels(views: FragmentWriteBinding) {
    views.questionTtsLayout.ttsButton.setOnClickListener(WriteFragmentClickListener(this, 10))
    views.questionTtsLayout.voiceCard.setOnClickListener(WriteFragmentClickListener(this, 11))
    views.answerTtsLayout.ttsButton.setOnClickListener(WriteFragmentClickListener(this, 12))
    views.answerTtsLayout.voiceCard.setOnClickListener(WriteFragmentClickListener(this, 13))
    collectOnLifecycle(textToSpeech.state) { state ->
        val caller = (state as? Speaking)?.caller
        val language = textToSpeech.getLocaleLanguage()
        showSpeech(views.questionTtsLayout, views.questionRail, caller == TranslationType.CREATE_FRAGMENT_QUESTION, language)
        showSpeech(views.answerTtsLayout, views.answerRail, caller == TranslationType.CREATE_FRAGMENT_ANSWER, language)
    }
}

private fun showSpeech(panel: ItemChatDetailBinding.TtsPanelBinding, rail: EditRailView, isSpeaking: Boolean, language: String) {
    panel.root.visibility = if (isSpeaking) View.VISIBLE else View.GONE
    rail.visibility = if (isSpeaking) View.GONE else View.VISIBLE
    panel.voiceLabel.text = language
}
