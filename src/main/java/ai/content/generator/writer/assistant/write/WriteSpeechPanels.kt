package ai.content.generator.writer.assistant.write

import ai.content.generator.writer.assistant.databinding.FragmentWriteBinding
import unnamed.WriteFragmentClickListener

/**
 * The write screen's speech panels, which QuestionAnswerBinder modes 0 and 1 show in place of the
 * rails while the question or the answer is spoken: their stop buttons and voice cards are
 * WriteFragmentClickListener cases 10 and 11 (question), 12 and 13 (answer).
 */
fun WriteFragment.bindSpeechPanels(views: FragmentWriteBinding) {
    views.questionTtsLayout.ttsButton.setOnClickListener(WriteFragmentClickListener(this, 10))
    views.questionTtsLayout.voiceCard.setOnClickListener(WriteFragmentClickListener(this, 11))
    views.answerTtsLayout.ttsButton.setOnClickListener(WriteFragmentClickListener(this, 12))
    views.answerTtsLayout.voiceCard.setOnClickListener(WriteFragmentClickListener(this, 13))
}
