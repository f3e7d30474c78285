/*
 * Runs several flow transform bodies as hand-written suspend state machines, and caseIndex picks
 * the body. invoke receives a collector and the upstream values, builds a fresh instance with the
 * same owner and caseIndex, fills collector and arguments, then runs invokeSuspend at once. Cases
 * 0 and 3 onward first get a value, from gu5.h1 or by calling the owner as a suspend function, and
 * then emit it, stepping through labels 0, 1 and 2. Case 2 builds and emits the settings list from
 * twelve combined values. Case 1 returns a Pair without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import ai.content.generator.writer.assistant.chat.chatting.ChattingViewModel
import ai.content.generator.writer.assistant.history.detail.WriteDetailFragment
import ai.content.generator.writer.assistant.settings.SettingsViewModel
import android.speech.tts.Voice
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

// Calls the suspending emit with an explicit continuation, as the state machine below needs
private fun emitWith(flowCollector: FlowCollector<Any?>, value: Any?, continuation: Continuation<Any?>): Any? =
    (flowCollector::emit as (Any?, Continuation<Any?>) -> Any?).invoke(value, continuation)

// One suspend lambda class shared by several flow bodies; caseIndex selects which body runs
@Suppress("EXPOSED_SUPER_CLASS")
class WriteSuspendLambda(completion: Continuation<Any?>?, val owner: Any?, val caseIndex: Int) :
    SuspendLambda(3, completion), Function3<Any?, Any?, Continuation<Any?>, Any?> {
    // Progress of the state machine: 0 before the first run, 1 while the first suspending call is
    // pending, 2 while emit is pending; case 2 uses only 0 and 1, and an unexpected value makes
    // invokeSuspend throw.
    var label: Int = 0
    // Set by invoke or createAndResume before invokeSuspend runs; in case 1 it holds the first
    // invoke argument without a FlowCollector cast.
    var collector: Any? = null
    // Upstream values, read only in label 0: an Array in most cases, a List in case 1, a single
    // unchecked value in case 3.
    var arguments: Any? = null

    // Same fields with owner first; used for case 3 in invoke and for the fallback branch of
    // createAndResume.
    constructor(owner: Any?, completion: Continuation<Any?>?, caseIndex: Int) : this(completion, owner, caseIndex)

    // Every call builds a new instance, so separate collections never share label, collector or
    // arguments; this instance only supplies owner and caseIndex. Cases 1 and 3 are built inline
    // because their second argument is not an array, and the rest go through createAndResume.
    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<Any?>): Any? {
        return when (caseIndex) {
            0 -> createAndResume(p1 as FlowCollector<Any?>, p2 as Array<Any?>, p3)
            1 -> {
                val lambda = WriteSuspendLambda(owner as WriteDetailFragment, p3, 1)
                lambda.collector = p1
                lambda.arguments = p2 as List<*>
                lambda.invokeSuspend(Result.success(Unit))
            }
            2 -> createAndResume(p1 as FlowCollector<Any?>, p2 as Array<Any?>, p3)
            3 -> {
                // The second argument is passed through whole, to be handed to the owner as its
                // single argument.
                val lambda = WriteSuspendLambda(owner as Function2<Any?, Continuation<Any?>, Any?>, p3, 3)
                lambda.collector = p1 as FlowCollector<Any?>
                lambda.arguments = p2
                lambda.invokeSuspend(Result.success(Unit))
            }
            4 -> createAndResume(p1 as FlowCollector<Any?>, p2 as Array<Any?>, p3)
            5 -> createAndResume(p1 as FlowCollector<Any?>, p2 as Array<Any?>, p3)
            6 -> createAndResume(p1 as FlowCollector<Any?>, p2 as Array<Any?>, p3)
            else -> createAndResume(p1 as FlowCollector<Any?>, p2 as Array<Any?>, p3)
        }
    }

    // First called with Result.success(Unit), then again with the outcome of whichever call
    // returned COROUTINE_SUSPENDED; the label decides whether to start, resume with a value, or
    // finish.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val flowCollector: FlowCollector<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        flowCollector = collector as FlowCollector<Any?>
                        val values = arguments as Array<Any?>
                        // Kept in the field because after a suspension the local is gone and
                        // branch 1 reads the collector back from here.
                        collector = flowCollector
                        // Set before the call so that a resume arrives in branch 1 rather than
                        // restarting.
                        label = 1
                        // The returned value is either COROUTINE_SUSPENDED or the value to emit
                        // right away; ChattingCombineLambda gets the upstream array and the owning
                        // ChattingViewModel.
                        value = gu5.h1(this, Dispatchers.Default, ChattingCombineLambda(values, owner as ChattingViewModel, null))
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        flowCollector = collector as FlowCollector<Any?>
                        result.throwOnFailure()
                        // After throwOnFailure the result is a success, so getOrNull yields the
                        // value produced by the suspended call.
                        value = result.getOrNull()
                    }
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Shared tail of labels 0 and 1: the collector is no longer read, label moves to
                // 2, and a resume after a suspended emit reaches branch 2, which just returns
                // Unit.
                collector = null
                label = 2
                if (emitWith(flowCollector, value, this) === suspended) return suspended
                return Unit
            }
            1 -> {
                // This body never suspends, so only label 0 is valid.
                if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                result.throwOnFailure()
                val state = collector
                val items = arguments as List<*>
                val fragment = owner as WriteDetailFragment
                // Example: if fragment.viewModel.created matches the created of the second list
                // element, the result is Pair(state, that element); an empty list or no match
                // gives Pair(state, null). Each element checked is cast to HistoryItem, so a
                // foreign type throws ClassCastException.
                return Pair(state, items.firstOrNull { (it as HistoryItem).created == fragment.viewModel.created })
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val flowCollector = collector as FlowCollector<Any?>
                        val values = arguments as Array<Any?>
                        // The array needs at least twelve entries in this fixed order; a value of
                        // the wrong type throws ClassCastException, except index 7, where as?
                        // turns a non-Voice into null.
                        val list = values[0] as List<TranslationLanguageInfo>
                        val appLanguage = values[1] as String
                        val writerSelection = values[2] as Int
                        val assistantSelection = values[3] as Int
                        val mainVoice = values[4] as String
                        val isAuto = values[5] as Boolean
                        val languagePairOfMainVoice = values[6] as String
                        val voice = values[7] as? Voice
                        val isSound = values[8] as Boolean
                        val isTranslation = values[9] as Boolean
                        val isFormal = values[10] as Boolean
                        val contextType = values[11] as String
                        // Entries with code "en" are dropped; the remaining list feeds the
                        // downloads subtitle and decides whether that item is shown.
                        val languages = list.filter { it.languageCode != "en" }
                        val appLanguageItem = SettingItem(iconRes = 2131231163, type = SettingType.APP_LANGUAGE,
                            sectionRes = 2132017194, value = contextType, subtitle = contextType)
                        val model = owner as SettingsViewModel
                        // getString formats assistantSelection into the string resource.
                        val contentLength = model.context.getString(2132017821, assistantSelection)
                        // Built but left out of the list below
                        SettingItem(iconRes = 2131231210, titleRes = 2132017673, type = SettingType.CONTENT_LENGTH,
                            sectionRes = 2132017205, subtitle = contentLength)
                        val confirmCreateItem = SettingItem(iconRes = 2131231146, titleRes = 2132017255,
                            type = SettingType.CONFIRM_CREATE, sectionRes = 2132017205, isChecked = isAuto)
                        val deleteAllWritingItem = SettingItem(iconRes = 2131231150, titleRes = 2132017260,
                            type = SettingType.STORAGE_DELETE_ALL_WRITING)
                        val chatVoiceItem = SettingItem(iconRes = 2131231209, titleRes = 2132017817,
                            type = SettingType.CHAT_VOICE, sectionRes = 2132017202, isChecked = isTranslation)
                        val autoSendVoiceItem = SettingItem(iconRes = 2131231197, titleRes = 2132017819,
                            type = SettingType.AUTO_SEND_VOICE_INPUT, isChecked = isSound)
                        val deleteAllChatItem = SettingItem(iconRes = 2131231150, titleRes = 2132017259,
                            type = SettingType.STORAGE_DELETE_ALL_CHAT)
                        // Locale with an empty country gives the language's display name in the
                        // device's default locale, e.g. "fr" shows as French on an
                        // English-language device.
                        val voiceInputLanguage = Locale(mainVoice, "").displayName
                        val voiceInputItem = SettingItem(iconRes = 2131231179, titleRes = 2132017719,
                            type = SettingType.VOICE_INPUT, sectionRes = 2132017223, subtitle = voiceInputLanguage)
                        // A null voice or a voice without a locale leaves the subtitle empty.
                        val voiceLanguage = voice?.locale?.displayName ?: ""
                        val textToSpeechItem = SettingItem(iconRes = 2131231207, titleRes = 2132017735,
                            type = SettingType.TEXT_TO_SPEECH, subtitle = voiceLanguage)
                        // valueOf throws IllegalArgumentException unless appLanguage is exactly a
                        // constant name; ordinals 0 and 1 get their own strings, and every higher
                        // ordinal shares the last one.
                        val providerIndex = TranslationProvider.valueOf(appLanguage).ordinal
                        val context = model.context
                        val translationService = when (providerIndex) {
                            0 -> context.getString(2132017431)
                            1 -> context.getString(2132017618)
                            else -> context.getString(2132017608)
                        }
                        val translationServiceItem = SettingItem(iconRes = 2131231206, titleRes = 2132017732,
                            type = SettingType.TRANSLATION_SERVICE, sectionRes = 2132017726, subtitle = translationService)
                        // Example: two remaining languages A and B give "label(A), label(B)", each
                        // label coming from SharedLambdas.languageLabel.
                        val downloadedLanguages = languages.joinToString(", ", transform = SharedLambdas.languageLabel)
                        val downloadsItem = SettingItem(iconRes = 2131231154, titleRes = 2132017432,
                            type = SettingType.GOOGLE_TRANSLATE_DOWNLOADS, subtitle = downloadedLanguages)
                        val storageMonths = writerSelection.toString()
                        // Built but left out of the list below
                        SettingItem(iconRes = 2131231167, titleRes = 2132017185, type = SettingType.STORAGE_MONTHS,
                            subtitle = storageMonths)
                        // valueOf throws on an unknown name, and the ordinal indexes
                        // SortOrderLabels.resIds, which therefore needs an entry for every
                        // SortOrder constant.
                        val sortOrder = SortOrder.valueOf(languagePairOfMainVoice)
                        val sortLabel = context.getString(SortOrderLabels.resIds[sortOrder.ordinal])
                        val sortItem = SettingItem(iconRes = 2131231201, titleRes = 2132017693,
                            type = SettingType.SORT_CONTENT_BY, sectionRes = 2132017203, subtitle = sortLabel)
                        // Built but left out of the list below
                        SettingItem(iconRes = 2131231157, titleRes = 2132017294, type = SettingType.PUSH_NOTIFICATIONS,
                            isChecked = isFormal)
                        val versionItem = SettingItem(iconRes = 2131230956, type = SettingType.VERSION,
                            sectionRes = 2132017446, value = "4.7.0")
                        val openAiServersItem = SettingItem(iconRes = 2131231142, titleRes = 2132017616,
                            type = SettingType.OPEN_AI_SERVERS)
                        val userPolicyItem = SettingItem(iconRes = 2131231145, titleRes = 2132017619,
                            type = SettingType.USER_POLICY, sectionRes = 2132017636)
                        val privacyItem = SettingItem(iconRes = 2131231191, titleRes = 2132017639,
                            type = SettingType.PRIVACY)
                        // Array order is the emitted order; the downloads slot is null when no
                        // non-"en" language remains, and filterNotNull drops it, so the list has
                        // 14 or 15 items.
                        val items = arrayOf(appLanguageItem, confirmCreateItem, deleteAllWritingItem, chatVoiceItem,
                            autoSendVoiceItem, deleteAllChatItem, voiceInputItem, textToSpeechItem,
                            translationServiceItem, if (languages.isEmpty()) null else downloadsItem, sortItem,
                            versionItem, openAiServersItem, userPolicyItem, privacyItem).filterNotNull()
                        // Set before emit so a resume lands in branch 1, which only rethrows a
                        // failure; this case has no label 2.
                        label = 1
                        if (emitWith(flowCollector, items, this) === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val flowCollector: FlowCollector<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        flowCollector = collector as FlowCollector<Any?>
                        val argument = arguments
                        // The owner is a suspend function of one argument, called with this
                        // instance as its continuation.
                        val block = owner as Function2<Any?, Continuation<Any?>, Any?>
                        collector = flowCollector
                        label = 1
                        value = block.invoke(argument, this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        flowCollector = collector as FlowCollector<Any?>
                        result.throwOnFailure()
                        value = result.getOrNull()
                    }
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Same emit tail as case 0: drop the collector, move to label 2, emit the value.
                collector = null
                label = 2
                if (emitWith(flowCollector, value, this) === suspended) return suspended
                return Unit
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val flowCollector: FlowCollector<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        flowCollector = collector as FlowCollector<Any?>
                        val values = arguments as Array<Any?>
                        // The owner takes three arguments, the first three array entries; a
                        // shorter array throws ArrayIndexOutOfBoundsException.
                        val block = owner as Function4<Any?, Any?, Any?, Continuation<Any?>, Any?>
                        collector = flowCollector
                        label = 1
                        value = block.invoke(values[0], values[1], values[2], this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        flowCollector = collector as FlowCollector<Any?>
                        result.throwOnFailure()
                        value = result.getOrNull()
                    }
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                collector = null
                label = 2
                if (emitWith(flowCollector, value, this) === suspended) return suspended
                return Unit
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val flowCollector: FlowCollector<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        flowCollector = collector as FlowCollector<Any?>
                        val values = arguments as Array<Any?>
                        // Four arguments, array entries 0 to 3.
                        val block = owner as Function5<Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>
                        collector = flowCollector
                        label = 1
                        value = block.invoke(values[0], values[1], values[2], values[3], this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        flowCollector = collector as FlowCollector<Any?>
                        result.throwOnFailure()
                        value = result.getOrNull()
                    }
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                collector = null
                label = 2
                if (emitWith(flowCollector, value, this) === suspended) return suspended
                return Unit
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val flowCollector: FlowCollector<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        flowCollector = collector as FlowCollector<Any?>
                        val values = arguments as Array<Any?>
                        // Five arguments, array entries 0 to 4.
                        val block = owner as Function6<Any?, Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>
                        collector = flowCollector
                        label = 1
                        value = block.invoke(values[0], values[1], values[2], values[3], values[4], this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        flowCollector = collector as FlowCollector<Any?>
                        result.throwOnFailure()
                        value = result.getOrNull()
                    }
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                collector = null
                label = 2
                if (emitWith(flowCollector, value, this) === suspended) return suspended
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val flowCollector: FlowCollector<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        flowCollector = collector as FlowCollector<Any?>
                        val values = arguments as Array<Any?>
                        // Fallback for case 7 and any other index: the owner takes the first two
                        // array entries.
                        val block = owner as Function3<Any?, Any?, Continuation<Any?>, Any?>
                        collector = flowCollector
                        label = 1
                        value = block.invoke(values[0], values[1], this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        flowCollector = collector as FlowCollector<Any?>
                        result.throwOnFailure()
                        value = result.getOrNull()
                    }
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                collector = null
                label = 2
                if (emitWith(flowCollector, value, this) === suspended) return suspended
                return Unit
            }
        }
    }

    // Builds the instance for every array-based case and starts it. Indexes not listed, including
    // 7, fall to the Function3 branch and get caseIndex 7, which invokeSuspend handles in its else
    // branch.
    fun createAndResume(flowCollector: FlowCollector<Any?>, values: Array<Any?>, completion: Continuation<Any?>): Any? {
        val lambda = when (caseIndex) {
            0 -> WriteSuspendLambda(completion, owner as ChattingViewModel, 0)
            2 -> WriteSuspendLambda(completion, owner as SettingsViewModel, 2)
            4 -> WriteSuspendLambda(completion, owner as Function4<Any?, Any?, Any?, Continuation<Any?>, Any?>, 4)
            5 -> WriteSuspendLambda(completion, owner as Function5<Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>, 5)
            6 -> WriteSuspendLambda(completion, owner as Function6<Any?, Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>, 6)
            else -> WriteSuspendLambda(owner as Function3<Any?, Any?, Continuation<Any?>, Any?>, completion, 7)
        }
        // Both fields must be set before invokeSuspend, because label 0 reads them straight away.
        lambda.collector = flowCollector
        lambda.arguments = values
        return lambda.invokeSuspend(Result.success(Unit))
    }
}
