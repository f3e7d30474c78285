/*
 * A single click listener serves many unrelated click sites. The constructor captures an integer
 * kind and two objects. onClick switches on kind, casts the two objects to the types that case
 * expects, null-checks them and performs the action. Most cases pass an item to its owner's
 * callback. The others stop speech, open a link, toggle an overlay, show snackbars, navigate to a
 * rename dialog, page through the introduction or dismiss a balloon. The kind and the object pair
 * must match, or the casts throw ClassCastException.
 */
package unnamed;

import ai.content.generator.writer.assistant.R;
import ai.content.generator.writer.assistant.chat.chatting.ChattingFragment;
import ai.content.generator.writer.assistant.chat.detail.ChatDetailFragment;
import ai.content.generator.writer.assistant.global.NavigationActivity;
import ai.content.generator.writer.assistant.history.HistoryViewModel;
import ai.content.generator.writer.assistant.introduction.IntroductionFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.skydoves.balloon.Balloon;
import com.skydoves.powermenu.PowerMenu;

import java.util.List;


import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 20 each have a case, and any other value falls to
     * default, which acts like case 20.
     */
    public final int kind;
    /**
     * Its type depends on kind. In most cases it is the owner, but cases 1, 6, 7 and 13 put a
     * binding here, and cases 3 and 4 differ again.
     */
    public final Object first;
    /**
     * The partner of first. Usually it is the clicked item, but it can be a fragment, a speech
     * object, a listener or a balloon, depending on kind.
     */
    public final Object second;

    public ClickDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Runs the click handler selected by kind on the two captured values.
    @Override
    public final void onClick(View view) {
        // Used only by case 7, to hold either Unit or the failure value from the try block so the
        // outcome can be checked afterwards.
        Object result;
        switch (this.kind) {
            // Passes the clicked item to the owner's callback. Cases 2, 8, 10, 11, 12, 14 and 16
            // follow the same pattern with their own types.
            case 0:
                SwitchCallable itemOwner = (SwitchCallable) this.first;
                ItemData itemData = (ItemData) this.second;
                NullChecks.checkNotNullParameter(itemOwner, "this$0");
                NullChecks.checkNotNullParameter(itemData, "$item");
                itemOwner.callback.invoke(itemData);
                return;
            case 1:
                IncludedCardBinding includedCardBinding = (IncludedCardBinding) this.first;
                AppfinityApp promotedApp = (AppfinityApp) this.second;
                NullChecks.checkNotNullParameter(includedCardBinding, "$this_run");
                NullChecks.checkNotNullParameter(promotedApp, "$app");
                // The context comes from the card's root view, so opening the URL needs no
                // fragment or activity reference. The event is logged after the link is opened.
                Context context = includedCardBinding.root.getContext();
                NullChecks.checkNotNullExpressionValue(context, "getContext(...)");
                FragmentNavigation.openUrl(context, promotedApp.getPlayStoreUrl());
                AppInfo appInfo = AppInfo.instance;
                AppInfo.logEvent("open Examplesoft app: " + promotedApp.getAppName());
                return;
            case 2:
                ListOwner listOwner = (ListOwner) this.first;
                ChatConversation chatConversation = (ChatConversation) this.second;
                int listViewType = ListOwner.viewType;
                NullChecks.checkNotNullParameter(listOwner, "this$0");
                NullChecks.checkNotNullParameter(chatConversation, "$item");
                listOwner.callback.invoke(chatConversation);
                return;
            case 3:
                SpeechEngine speechEngine = (SpeechEngine) this.first;
                SpeechController speechController = (SpeechController) this.second;
                int speechVersion = SpeechController.version;
                NullChecks.checkNotNullParameter(speechEngine, "$tts");
                NullChecks.checkNotNullParameter(speechController, "this$0");
                // Speech is stopped first, then the speech job is cancelled if one exists. A null
                // job means nothing is left to cancel.
                speechEngine.stopSpeech();
                Job scope = speechController.getSpeechJob();
                if (scope != null) {
                    CoreHelpers.cancelScope(scope, null, 3);
                    return;
                }
                return;
            case 4:
                ChatAnswerAdapter chatAnswerAdapter = (ChatAnswerAdapter) this.first;
                SpeechEngine ttsViewModel = (SpeechEngine) this.second;
                int answerSpeechVersion = SpeechController.version;
                NullChecks.checkNotNullParameter(chatAnswerAdapter, "this$0");
                NullChecks.checkNotNullParameter(ttsViewModel, "$tts");
                // Hands the adapter and the speech engine to the adapter's static
                // openTextToSpeech.
                ChatAnswerAdapter.openTextToSpeech(chatAnswerAdapter, ttsViewModel);
                return;
            case 5:
                ChattingFragment chattingFragment = (ChattingFragment) this.first;
                SetupScope setupScope = (SetupScope) this.second;
                NullChecks.checkNotNullParameter(chattingFragment, "this$0");
                NullChecks.checkNotNullParameter(setupScope, "$this_setupUi");
                // getVisibility() == 0 means View.VISIBLE. So the overlay becomes visible when the
                // chat options are not visible, and hidden when they are.
                chattingFragment.setOverlayVisible(!(setupScope.chatOptions.getVisibility() == 0));
                return;
            case 6:
                DialogRowBinding dialogRowBinding = (DialogRowBinding) this.first;
                ChatSettingsFragment fragmentHost = (ChatSettingsFragment) this.second;
                NullChecks.checkNotNullParameter(dialogRowBinding, "$this_setupUi");
                NullChecks.checkNotNullParameter(fragmentHost, "this$0");
                String string = fragmentHost.getString(2132017672);
                LifecycleOwner hostLifecycleOwner = fragmentHost.getViewLifecycleOwner();
                TextView textView = dialogRowBinding.messageView;
                NullChecks.checkNotNull(textView);
                // The fetched string sits in the slot that ViewUtils.showSnackbar calls
                // actionText, and a LambdaDispatcher over the fragment sits in the onAction slot.
                // The view lifecycle owner goes in the owner slot.
                UiHelpers.showSnackbar(textView, 2132017610, 2131231157, null, 1, 2131099765, 0, string, hostLifecycleOwner, null, new LambdaDispatcher(fragmentHost, 3), null, 27816);
                return;
            case 7:
                FragmentChatDetailBinding chatDetailUi = (FragmentChatDetailBinding) this.first;
                ChatDetailFragment chatDetailFragment = (ChatDetailFragment) this.second;
                NullChecks.checkNotNullParameter(chatDetailUi, "$this_setupUi");
                NullChecks.checkNotNullParameter(chatDetailFragment, "this$0");
                // Reading the selected chat, encoding it and navigating all run inside the try. A
                // failure in any of them becomes a failure value instead of escaping the click
                // handler.
                try {
                    Json jsonCodec = JsonConfig.json;
                    ChatConversation conversation = new ViewModelProvider(chatDetailFragment.requireActivity()).get(HistoryViewModel.class).getSelectedChat();
                    jsonCodec.getClass();
                    // The nullable serializer lets a missing selection encode as well. The JSON
                    // goes to the rename dialog under the key "chatConversationKey".
                    Bundle bundleOf = BundleKt.bundleOf(new Pair("chatConversationKey", jsonCodec.encodeToString(BuiltinSerializersKt.getNullable(ChatConversation.Companion.serializer()), conversation)));
                    NavigationAnimations navigationAnimations = NavigationHelper.DEFAULT_ANIMS;
                    NavigationHelper.navigate(CoreHelpers.findNavController(chatDetailFragment), R.id.renameChatDialogFragment, true, NavigationHelper.DIALOG_ANIMS, bundleOf);
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    result = CoreHelpers.toFailure(e);
                }
                Throwable error = Outcome.exceptionOrNull(result);
                // Only a failure logs the error and shows a snackbar on the detail root. On
                // success the click simply returns.
                if (error != null) {
                    Logs.instance.logError(error);
                    LinearLayout linearLayout = chatDetailUi.root;
                    LifecycleOwner detailLifecycleOwner = chatDetailFragment.getViewLifecycleOwner();
                    NullChecks.checkNotNull(linearLayout);
                    UiHelpers.showSnackbar(linearLayout, 2132017368, 2131231157, null, 1, 2131099765, 0, null, detailLifecycleOwner, null, null, null, 32168);
                    return;
                }
                return;
            case 8:
                SmartRecyclerViewAdapter offerOwner = (SmartRecyclerViewAdapter) this.first;
                CreditOffer creditOffer = (CreditOffer) this.second;
                NullChecks.checkNotNullParameter(offerOwner, "this$0");
                NullChecks.checkNotNullParameter(creditOffer, "$offer");
                offerOwner.onOfferClick.invoke(creditOffer);
                return;
            case 9:
                CustomerServiceFragment customerServiceFragment = (CustomerServiceFragment) this.first;
                SetupUiHolder setupUiHolder = (SetupUiHolder) this.second;
                NullChecks.checkNotNullParameter(customerServiceFragment, "this$0");
                NullChecks.checkNotNullParameter(setupUiHolder, "$this_setupUi");
                String stringOrNull = customerServiceFragment.getArgumentsValue();
                // Null, empty and whitespace-only arguments all count as blank and lead to the
                // snackbar. Any other value becomes the title text.
                if (stringOrNull == null || StringsKt.isBlank(stringOrNull)) {
                    // The fragment keeps the snackbar shown here.
                    customerServiceFragment.snackbar = UiHelpers.showSnackbar(((NavigationActivity) customerServiceFragment.requireActivity()).getSnackbarAnchor(), 2132017358, 2131231139, null, 0, 0, 0, null, customerServiceFragment.getViewLifecycleOwner(), null, null, null, 32248);
                    return;
                }
                setupUiHolder.titleView.setText(stringOrNull);
                return;
            case 10:
                CustomerServiceTopicAdapter itemListOwner = (CustomerServiceTopicAdapter) this.first;
                CustomerServiceTopic customerServiceTopic = (CustomerServiceTopic) this.second;
                NullChecks.checkNotNullParameter(itemListOwner, "this$0");
                NullChecks.checkNotNullParameter(customerServiceTopic, "$item");
                itemListOwner.callback.invoke(customerServiceTopic);
                return;
            case 11:
                RowOwner rowOwner = (RowOwner) this.first;
                RowItem rowItem = (RowItem) this.second;
                int rowVersion = RowOwner.version;
                NullChecks.checkNotNullParameter(rowOwner, "this$0");
                NullChecks.checkNotNullParameter(rowItem, "$item");
                rowOwner.callback.invoke(rowItem);
                return;
            case 12:
                EntryOwner entryOwner = (EntryOwner) this.first;
                EntryItem entryItem = (EntryItem) this.second;
                int entryViewType = EntryOwner.viewType;
                NullChecks.checkNotNullParameter(entryOwner, "this$0");
                NullChecks.checkNotNullParameter(entryItem, "$item");
                entryOwner.callback.invoke(entryItem);
                return;
            case 13:
                FragmentIntroductionBinding introUi = (FragmentIntroductionBinding) this.first;
                IntroductionFragment introductionFragment = (IntroductionFragment) this.second;
                NullChecks.checkNotNullParameter(introUi, "$this_setupUi");
                NullChecks.checkNotNullParameter(introductionFragment, "this$0");
                AppInfo introAppInfo = AppInfo.instance;
                AppInfo.logEvent("next_page_introduction");
                ViewPager2 viewPager2 = introUi.viewPager;
                // Page index 2 is treated as the end. There the click leaves the introduction and
                // saves the shown flag; on any other page it moves forward one page, for example
                // from page 0 to page 1.
                if (viewPager2.getCurrentItem() == 2) {
                    // Navigation happens before the flag is saved. If dataStoreManager was never
                    // set, the fragment has already navigated up when the exception is thrown.
                    NavigationHelper.navigateUp(introductionFragment);
                    DataStoreManager dataStoreManager = introductionFragment.dataStoreManager;
                    if (dataStoreManager != null) {
                        dataStoreManager.saveBoolean(dataStoreManager.introductionShownPref, true);
                        return;
                    } else {
                        NullChecks.throwUninitializedPropertyAccessException("dataStoreManager");
                        throw null;
                    }
                }
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                return;
            case 14:
                MoreOwner moreOwner = (MoreOwner) this.first;
                MoreItem moreItem = (MoreItem) this.second;
                int moreVersion = MoreOwner.version;
                NullChecks.checkNotNullParameter(moreOwner, "this$0");
                NullChecks.checkNotNullParameter(moreItem, "$moreItem");
                moreOwner.callback.invoke(moreItem);
                return;
            case 15:
                OnboardingIntroFragment onboardingIntroFragment = (OnboardingIntroFragment) this.first;
                List list = (List) this.second;
                NullChecks.checkNotNullParameter(onboardingIntroFragment, "this$0");
                NullChecks.checkNotNullParameter(list, "$n");
                return;
            case 16:
                SettingsViewHolder settingsViewHolder = (SettingsViewHolder) this.first;
                SettingsItem settingsItem = (SettingsItem) this.second;
                int settingsViewType = SettingsViewHolder.viewType;
                NullChecks.checkNotNullParameter(settingsViewHolder, "this$0");
                NullChecks.checkNotNullParameter(settingsItem, "$item");
                settingsViewHolder.callback.invoke(settingsItem);
                return;
            case 17:
                CardOwner cardOwner = (CardOwner) this.first;
                CardData cardData = (CardData) this.second;
                int cardVersion = CardOwner.version;
                NullChecks.checkNotNullParameter(cardOwner, "this$0");
                NullChecks.checkNotNullParameter(cardData, "$item");
                MaterialCardView materialCardView = (MaterialCardView) cardOwner.binding.root;
                NullChecks.checkNotNullExpressionValue(materialCardView, "getRoot(...)");
                // Unlike the other item callbacks, this one also receives the card's root view,
                // cast to MaterialCardView.
                cardOwner.callback.invoke(cardData, materialCardView);
                return;
            case 18:
                Function1 action = (Function1) this.first;
                PowerMenu powerMenu = (PowerMenu) this.second;
                NullChecks.checkNotNullParameter(action, "$it");
                NullChecks.checkNotNull(powerMenu);
                // Runs the captured action with the menu as its argument.
                action.invoke(powerMenu);
                return;
            case 19:
                Snackbar listenerHolder = (Snackbar) this.first;
                View.OnClickListener onClickListener = (View.OnClickListener) this.second;
                listenerHolder.getClass();
                // The wrapped listener gets the same clicked view and runs before the snackbar is
                // dismissed.
                onClickListener.onClick(view);
                listenerHolder.dismiss();
                return;
            case 20:
                ScaleModeUtils.validate(this.first);
                Balloon balloon = (Balloon) this.second;
                NullChecks.checkNotNullParameter(balloon, "this$0");
                // The balloon is dismissed only when its body window is showing; otherwise the
                // click does nothing.
                if (balloon.getBodyWindow().isShowing()) {
                    balloon.dismiss();
                    return;
                }
                return;
            // Any kind without its own case is handled exactly like case 20.
            default:
                ScaleModeUtils.validate(this.first);
                Balloon balloon2 = (Balloon) this.second;
                NullChecks.checkNotNullParameter(balloon2, "this$0");
                if (balloon2.getBodyWindow().isShowing()) {
                    balloon2.dismiss();
                    return;
                }
                return;
        }
    }
}
